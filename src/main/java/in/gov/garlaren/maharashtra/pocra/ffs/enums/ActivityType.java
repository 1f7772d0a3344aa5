/*
 * Lists the activity kinds as plain constants that carry no extra data.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum ActivityType {
    INPUT_USED,
    SOIL_TEST,
    YIELD,
    FARMER_LIST_VIEW,
    VILL_LIST_VIEW,
    FF,
    PD_ATMA,
    PMU_VIEW
}
