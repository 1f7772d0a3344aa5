/*
 * Maps the two crop kinds to ids 1 and 2 through per-constant overrides of the abstract id().
 */
package in.gov.garlaren.maharashtra.pocra.ffs.enums;

public enum CropType {
    MAJOR_CROP{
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
