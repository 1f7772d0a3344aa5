/*
 * Maps SOLE to id 1 and INTER_CROP to id 2 through per-constant overrides of the abstract id().
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum CroppingSystem {
    SOLE{
        @Override
        public int id() {
            return 1;
        }
    },
    INTER_CROP{
        @Override
        public int id() {
            return 2;
        }
    };

    public abstract int id();
}
