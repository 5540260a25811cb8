/*
 * Shows one captured intrusion photo full screen, taking its URI, directory and file name from the
 * launching intent's extras, and offers back, share and delete actions. onCreate loads the image
 * with Picasso, asks the view model (fetched lazily from Koin) to load saved photos, and wires the
 * buttons. Sharing turns the displayed drawable into a bitmap, stores a copy in the system image
 * store and sends it with the view model's current photo time. Deleting goes through a
 * confirmation dialog, asks the view model to remove the file by directory and name, then opens
 * IntrusionAlertActivity. Each handler catches and prints any exception, so a failure leaves the
 * screen as it was.
 */
package com.sollatro.applock.activity.intrusion.activity

import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.graphics.drawable.toBitmap
import com.squareup.picasso.Picasso
import com.sollatro.applock.R
import app.databinding.ShowFullImageBinding
import app.intrusion.model.PhotoImage
import org.koin.android.ext.android.get
import app.intrusion.photo.TakePhotoViewModel
import intruder.PhotoAdapter

class ShowFullImageScreen : AppCompatActivity() {
    private var binding: ShowFullImageBinding? = null
    private var backButton: ImageView? = null
    private var activityName: TextView? = null
    private var imageUri: Uri? = null
    private lateinit var adapterPhoto: PhotoAdapter
    private var dirName: String = ""
    private var fileName: String = ""
    /**
     * Resolved from Koin only on the first getPhotoViewModel call; SYNCHRONIZED makes concurrent
     * first calls share one instance.
     */
    private val photoViewModelLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        get<TakePhotoViewModel>()
    }
    /**
     * Backing list for adapterPhoto; this class never adds to it and only clears it on delete.
     */
    private val photos = mutableListOf<PhotoImage>()

    /**
     * After the default back handling, starts IntruderImageActivity with NEW_TASK and CLEAR_TOP,
     * so an existing instance in the task comes forward with the activities above it removed, then
     * finishes this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this, IntruderImageActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val inflatedBinding = ShowFullImageBinding.inflate(
            layoutInflater
        )
        binding = inflatedBinding
        setContentView(inflatedBinding.root)

        try {
            // Get image data from intent
            val bundle: Bundle? = intent.extras
            // With no extras, the !! throws here and the catch below swallows it, so the layout
            // shows with no image and no button listeners.
            val obj: String? = bundle!!.getString("obj")
            imageUri = Uri.parse(obj)

            // Kotlin's toString on a null String returns the text "null", so a missing key yields
            // "null" rather than an empty string.
            dirName = bundle.getString("dirName").toString()
            fileName = bundle.getString("fileName").toString()

            // Load image into ImageView
            Picasso.get().load(imageUri).into(binding!!.intruderImage)

            backButton = findViewById<ImageView>(R.id.finish_activity)
            activityName = findViewById<TextView>(R.id.activity_name)

            // Initialize view model and data
            getPhotoViewModel().loadSavedPhotos(this)

            adapterPhoto = PhotoAdapter(this, photos)
            activityName!!.setText(R.string.intruder_image)

            backButton!!.setOnClickListener {
                val intent = Intent(this, IntruderImageActivity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                startActivity(intent)
                finish()
            }

            // Setup share button functionality
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                binding!!.shareButton.visibility = View.VISIBLE
            } else {
                binding!!.shareButton.visibility = View.GONE
            }

            binding!!.shareButton.setOnClickListener {
                shareImage()
            }

            // Setup delete button functionality
            binding!!.deleteButton.setOnClickListener { view ->
                showDeleteDialog(view)
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun shareImage() {
        try {
            val drawable = binding!!.intruderImage.drawable
            // Uses whatever drawable Picasso has set; if the load has not finished, the drawable
            // is null and this throws into the catch below.
            val bitmap: Bitmap = drawable.toBitmap()
            val intent = Intent(Intent.ACTION_SEND)
            intent.type = "image/*"

            // insertImage writes the bitmap into the shared image store and returns a content URI
            // string for the new entry, so the receiving app reads that copy rather than the
            // original file.
            val bitmapPath = MediaStore.Images.Media.insertImage(
                contentResolver,
                bitmap,
                "Sentrova_Vault_Intruder_Image",
                ""
            )
            val bitmapUri = Uri.parse(bitmapPath)
            intent.putExtra(Intent.EXTRA_STREAM, bitmapUri)
            // The !! throws when the view model's photos has no value yet; the catch then stops
            // the share before the chooser opens.
            val photo: PhotoImage = getPhotoViewModel().photos.value!!
            intent.putExtra(
                Intent.EXTRA_TEXT,
                "Intruder Image Captured by Sentrova Vault. Date and Time: ${photo.time}"
            )
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            startActivity(Intent.createChooser(intent, "Share Via"))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun showDeleteDialog(view: View) {
        try {
            val dialog = Dialog(this)
            val dialogView = layoutInflater.inflate(R.layout.confrom_del_dialog, null)
            dialog.setContentView(dialogView)
            val window = dialog.window
            if (window != null) {
                val layoutParams = window.attributes
                window.attributes = layoutParams
            }
            // WRAP_CONTENT plus a transparent window background lets only the inflated layout's
            // own shape show.
            dialog.window!!.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            dialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            dialog.setCanceledOnTouchOutside(true)
            dialog.show()

            val cancelBtn = dialogView.findViewById<Button>(R.id.cancl_btn)
            cancelBtn.setOnClickListener {
                dialog.dismiss()
            }

            val confirmBtn = dialogView.findViewById<Button>(R.id.cnfrm_del_btn)
            confirmBtn.setOnClickListener { clickedView ->
                deleteImage(dialog, clickedView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun deleteImage(dialog: Dialog, view: View) {
        try {
            // The dialog is dismissed before the activity finishes, so its window is not left
            // attached to a finished activity.
            dialog.dismiss()
            // Delete the image
            photos.clear()
            // Deletion is keyed by the dirName and fileName extras, not by the URI that was
            // displayed.
            getPhotoViewModel().deletePhoto(this, dirName, fileName)
            adapterPhoto.notifyDataSetChanged()

            Toast.makeText(this, getString(R.string.imagedeleted), Toast.LENGTH_SHORT).show()

            // Return to intruder alert activity
            val intent = Intent(this, IntrusionAlertActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getPhotoViewModel(): TakePhotoViewModel = photoViewModelLazy.value
}
