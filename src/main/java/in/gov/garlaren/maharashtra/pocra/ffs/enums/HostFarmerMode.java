/*
 * Holds two plain constants, ADD and EDIT, that carry no extra data.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum HostFarmerMode {
    ADD,
    EDIT
}
