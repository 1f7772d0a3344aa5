/*
 * Holds two plain constants, ONLINE and OFFLINE, that carry no attached data.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum OnlineOfflineMode {
    ONLINE,
    OFFLINE
}
