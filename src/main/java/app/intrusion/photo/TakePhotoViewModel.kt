/*
 * Writes captured Bitmaps to an app-private folder and keeps a list of their records in Hawk under
 * the key "BITMAP", publishing photos through the photos LiveData. savePhoto writes the file,
 * appends a record and posts the photo. loadSavedPhotos reads the records back and publishes each
 * bitmap. deleteAllPhotos removes every listed file and clears the list. Records hold only folder
 * and file names, so the Hawk list and the files have to be changed together.
 */
package app.intrusion.photo

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.intrusion.model.AutoPhoto
import app.intrusion.model.PhotoImage
import app.intrusion.saver.ImageStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import com.orhanobut.hawk.Hawk
import java.io.File
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar

class TakePhotoViewModel(application: Application) : BaseViewModel(application) {
    private fun getFileUri(ctx: Context, folderName: String, name: String): String {
        val directory = ctx.getDir(folderName, Context.MODE_PRIVATE)
        return Uri.fromFile(File(directory, name)).toString()
    }

    fun deleteAllPhotos(context: Context) {
        try {
            val list = Hawk.get("BITMAP", mutableListOf<AutoPhoto>())
            // Walks from the last index to the first, deleting each file by name from its record's
            // own folder.
            for (i in list.size - 1 downTo 0) {
                val directory = context.getDir(list[i].directoryName, Context.MODE_PRIVATE)
                if (!directory.exists()) {
                    directory.mkdirs()
                }
                File(directory, list[i].fileName).delete()
            }
            Hawk.put("BITMAP", mutableListOf<AutoPhoto>())
            // An empty PhotoImage with a null bitmap is posted so observers drop the photo they
            // were showing.
            photos.postValue(PhotoImage(null, "", "", "", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Removes only the file; the matching record in the Hawk list is left unchanged.
     */
    fun deletePhoto(context: Context, directoryName: String, fileName: String) {
        val directory = context.getDir(directoryName, Context.MODE_PRIVATE)
        File(directory, fileName).delete()
    }

    @SuppressLint("SimpleDateFormat")
    fun savePhoto(bitmap: Bitmap, context: Context) {
        try {
            val calendar = Calendar.getInstance()
            // The time text has minute precision, so two photos taken in the same minute get the
            // same time string.
            val simpleDateFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm")
            val options = BitmapFactory.Options()
            options.inPreferredConfig = Bitmap.Config.RGB_565
            val imageStore = ImageStore(context)
            imageStore.directory = "Guarded_Photos"
            imageStore.fileName = "$bitmap" + ".jpg"
            imageStore.tag = getFileUri(context, imageStore.directory, imageStore.fileName)
            imageStore.saveBitmap(bitmap)
            // The record is appended only after the file is written, and the list is saved back
            // after posting; an exception before that point leaves the Hawk list unchanged.
            val list = Hawk.get("BITMAP", mutableListOf<AutoPhoto>())
            list.add(
                AutoPhoto(
                    imageStore.directory,
                    imageStore.fileName,
                    simpleDateFormat.format(calendar.time),
                    imageStore.tag
                )
            )
            photos.postValue(
                PhotoImage(
                    imageStore.loadBitmap(),
                    simpleDateFormat.format(calendar.time),
                    imageStore.tag,
                    imageStore.directory,
                    imageStore.fileName
                )
            )
            Hawk.put("BITMAP", list)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // Reads the stored photo list in the background and publishes each photo on the main thread.
    @SuppressLint("StaticFieldLeak")
    fun loadSavedPhotos(context: Context) {
        viewModelScope.launch(Dispatchers.IO) {
            val list = Hawk.get("BITMAP", mutableListOf<AutoPhoto>())
            for (autoPhoto in list) {
                val imageStore = ImageStore(context)
                imageStore.fileName = autoPhoto.fileName
                imageStore.directory = autoPhoto.directoryName
                imageStore.tag = autoPhoto.fileUrl

                // The file is read here, on IO; setValue must run on the main thread.
                // Each photo is set in its own task, so the last one stays as the current value.
                val bitmap = imageStore.loadBitmap()
                viewModelScope.launch(Dispatchers.Main) {
                    photos.value = PhotoImage(
                        bitmap,
                        autoPhoto.time,
                        autoPhoto.fileUrl,
                        autoPhoto.directoryName,
                        autoPhoto.fileName
                    )
                }
            }
        }
    }

    /**
     * Holds the last published photo; savePhoto and deleteAllPhotos post to it from any thread,
     * while loadSavedPhotos sets it on the main thread.
     */
    val photos = MutableLiveData<PhotoImage>()
}
