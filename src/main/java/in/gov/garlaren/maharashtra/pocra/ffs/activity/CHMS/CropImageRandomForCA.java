package in.gov.garlaren.maharashtra.pocra.ffs.activity.CHMS;

/**
 * Random-observation crop image of the CA (CHMS drawer): the CropImage form with the farmer's name
 * typed in; the records appear in RandomObservationDashboardCA.
 */
public class CropImageRandomForCA extends CropImage {

    @Override
    protected boolean isRandom() {
        return true;
    }
}
