// Stand-in for the ads SDK: the ad format.
package m1;

public enum b_2 {
    BANNER
}
