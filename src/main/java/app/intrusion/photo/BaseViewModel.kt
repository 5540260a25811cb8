package app.intrusion.photo

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Base of the intrusion view models: an Android view model holding the application. */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
