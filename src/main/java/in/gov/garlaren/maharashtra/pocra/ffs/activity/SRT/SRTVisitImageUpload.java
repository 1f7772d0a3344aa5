/*
 * Shows the SRT visit image upload layout; the screen only inflates it and adds no behaviour of
 * its own.
 */
package in.gov.garlaren.maharashtra.pocra.ffs.activity.SRT;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import in.gov.garlaren.maharashtra.pocra.ffs.R;

public class SRTVisitImageUpload extends AppCompatActivity {

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_srtvisit_image_upload);
  }
}
