/*
 * Holds two plain constants, FFS_PLOT and CONTROL_PLOT, that carry no extra data.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum PlotType {
    FFS_PLOT,
    CONTROL_PLOT
}
