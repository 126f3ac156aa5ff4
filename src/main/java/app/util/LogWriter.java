package app.util;

import android.util.Log;

import java.io.Writer;

/**
 * A {@link Writer} which writes its output to the Android debug log, one log entry per line.
 */
@Deprecated
public final class LogWriter extends Writer {
    public final String tag;
    /**
     * Holds the current line without its newline, and is emptied each time a line is logged.
     */
    public StringBuilder builder = new StringBuilder(128);

    /**
     * Creates a writer that logs with the tag "FragmentManager".
     */
    public LogWriter() {
        this.tag = "FragmentManager";
    }

    @Override
    public void close() {
        flushBuilder();
    }

    @Override
    public void flush() {
        flushBuilder();
    }

    /**
     * Each '\n' ends one log entry and is never logged itself; text after the last newline waits
     * for flush or close.
     */
    @Override
    public void write(char[] buf, int offset, int count) {
        for (int i = 0; i < count; i++) {
            char c = buf[offset + i];
            if (c == '\n') {
                flushBuilder();
            } else {
                builder.append(c);
            }
        }
    }

    /**
     * Flush the contents of {@link #builder} and clear it out.
     */
    public void flushBuilder() {
        // Two newlines in a row log nothing for the empty line between them.
        if (builder.length() > 0) {
            Log.d(tag, builder.toString());
            builder.delete(0, builder.length());
        }
    }
}
