/*
 * Declares four plain constants that, unlike AppRole, carry no numeric id.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum AssignedFFS {
    COORD,
    SDAO,
    CAO,
    KVK
}
