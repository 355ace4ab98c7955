/* Stand-in for the ad SDK's mediation adapter creator (the ad service is not rebuilt). */
package adservice;

public final class sv {
}
