/*
 * Builds a dashboard screen in two steps. First, dataBinding fills the header from the session's
 * ProfileModel and, for profiles whose role_id is not 30, adds a coordinator line parsed from the
 * "mDetails" JSON extra. Then three click listeners forward the same set of extras to the screen
 * that observerScreen picks. The AssignedFFS and year extras are read in onCreate and
 * coordinatorId is set inside dataBinding, so both run before any tap can happen.
 */
package `in`.gov.garlaren.maharashtra.pocra.ffs.activity.CAO

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.makeramen.roundedimageview.RoundedTransformationBuilder
import com.squareup.picasso.Picasso

import `in`.co.appinventor.services_api.settings.AppSettings
import `in`.gov.garlaren.maharashtra.pocra.ffs.R
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.facilitator.AssignedFacilitatorActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.activity.kvk_schedules_view.ScheduleViewsActivity
import `in`.gov.garlaren.maharashtra.pocra.ffs.app_util.AppSession
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.AppRole
import `in`.gov.garlaren.maharashtra.pocra.ffs.enums.AssignedFFS
import `in`.gov.garlaren.maharashtra.pocra.ffs.models.profile.ProfileModel

import org.json.JSONObject

/**
 * Shows the signed-in user's profile header and three entries that each open
 * AssignedFacilitatorActivity (for the KVK ScheduleViewsActivity), differing only in the
 * "Obser_role_id" extra (FF, CA or AG_ASST).
 */
class Cao_To_Observer : AppCompatActivity() {
    /**
     * Holds "first_name last_name" from the coordinator JSON. It is set only for profiles whose
     * role_id is not 30.
     */
    private var  coordinatorfullName :String?  = null
    private var assignedFFS: AssignedFFS? = null
    private var  details :String? = null
    private lateinit var coordinatorName : TextView
    /**
     * Starts at 0 and stays 0 unless the coordinator JSON parses as far as its "id". Every click
     * listener forwards it as the coordinatorId extra.
     */
    private var coordinatorId :Int? = 0
    private var seasonId = ""
    private var year_interval = ""
    private var year = 0
    private lateinit var session: AppSession

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.include_cao_dashboard)

        coordinatorName =findViewById(R.id.coordinatorName)
        session = AppSession(this)
        // Defaults to 0 when the launching intent carries no year extra, and is passed on
        // unchanged to the next screen.
        year = intent.getIntExtra("year", 0)
        if (intent != null) {
            assignedFFS =
                intent.getSerializableExtra("AssignedFFS") as AssignedFFS
            Log.d("", "" + assignedFFS.toString())
        }

        // Runs before the listeners are attached, so coordinatorId has already been parsed when
        // any entry is tapped.
        dataBinding()

        findViewById<TextView>(R.id.ff_textview).setOnClickListener {
            val intent = Intent(this, observerScreen())
            intent.putExtra("Obser_role_id", AppRole.FF.id())
            intent.putExtra("AssignedFFS", assignedFFS)
            // The seasonId extra is the text form of the session's seasonType, produced by string
            // templating.
            intent.putExtra("seasonId", "${session.seasonType}")
            intent.putExtra("year_interval", year_interval)
            intent.putExtra("year", year)
            intent.putExtra("coordinatorId", coordinatorId)
            startActivity(intent)
        }
        findViewById<TextView>(R.id.ca_textview).setOnClickListener {
             val intent = Intent(this, observerScreen())
             intent.putExtra("Obser_role_id", AppRole.CA.id())
             intent.putExtra("AssignedFFS", assignedFFS)
            intent.putExtra("seasonId", "${session.seasonType}")
            intent.putExtra("year_interval", year_interval)
            intent.putExtra("year", year)
            intent.putExtra("coordinatorId", coordinatorId)
             startActivity(intent)
        }
        findViewById<TextView>(R.id.aa_textview).setOnClickListener {
            val intent = Intent(this, observerScreen())
            intent.putExtra("Obser_role_id", AppRole.AG_ASST.id())
            intent.putExtra("AssignedFFS", assignedFFS)
            intent.putExtra("seasonId", "${session.seasonType}")
            intent.putExtra("year_interval", year_interval)
            intent.putExtra("year", year)
            intent.putExtra("coordinatorId", coordinatorId)
            startActivity(intent)
        }

    }

    /** The KVK views the chosen observers' schedules; the other roles pick an observer to review. */
    private fun observerScreen() =
        if (assignedFFS == AssignedFFS.KVK) ScheduleViewsActivity::class.java else AssignedFacilitatorActivity::class.java

    private fun dataBinding() {
        // Any exception in this block is printed and recorded in Crashlytics, and the header stays
        // as far as it got. Examples are malformed mDetails text or a missing first_name,
        // last_name or id field.
        try{
            val session = AppSession(this)
            val profile: ProfileModel = session.profileModel
            val designation = AppSettings.getInstance().getValue(this, "kDesignation", "kDesignation")

            // An empty picture URL falls back to the bundled person image; otherwise Picasso loads
            // the URL asynchronously into the same view.
            if(profile.profile_pic.isNotEmpty()){
                val transformation = RoundedTransformationBuilder()
                    .borderColor(Color.WHITE)
                    .borderWidthDp(3f)
                    .cornerRadiusDp(40f)
                    .oval(false)
                    .build()

                // Picasso scales and center-crops the image to 150x150 pixels before the rounded
                // transformation adds its 3dp white border and 40dp corners.
                Picasso.get()
                    .load(profile.profile_pic)
                    .transform(transformation)
                    .resize(150, 150)
                    .centerCrop()
                    .into(findViewById<ImageView>(R.id.profileImageView))
            }else{
                findViewById<ImageView>(R.id.profileImageView).setImageResource(R.mipmap.person)
            }

            val fullName = "${profile.first_name} ${profile.last_name}"
            findViewById<TextView>(R.id.nameTextView).text = fullName
            findViewById<TextView>(R.id.designationTextView).text = designation
            findViewById<TextView>(R.id.districtTextView).text = profile.district_name
            // Users with role_id 30 get no coordinator line. For other users the line stays hidden
            // unless parsing reaches the point where it is shown.
            if(profile.role_id!=30){
                details = intent?.getStringExtra("mDetails")
                details?.let { Log.d("coodinators_details", it) }
                val jsonObject = JSONObject(details)
                coordinatorfullName="${jsonObject.getString("first_name")} ${jsonObject.getString("last_name")}"
                Log.d("coordinatorName","${coordinatorfullName}")
                // Throws JSONException if "id" is missing or not numeric. By then the name is
                // already stored but has not yet been shown.
                coordinatorId = jsonObject.getInt("id")
                if(coordinatorfullName!= null ) {
                    coordinatorName.visibility = View.VISIBLE
                    coordinatorName.text ="Coordinator : $coordinatorfullName"

                }
            }

        }catch (e:Exception){
            e.printStackTrace()
            FirebaseCrashlytics.getInstance().recordException(e)
        }

    }

}
