/*
 * Holds two plain constants, REVIEW and SAL, with no attached ids or data.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum CoordMode {
    REVIEW,
    SAL
}
