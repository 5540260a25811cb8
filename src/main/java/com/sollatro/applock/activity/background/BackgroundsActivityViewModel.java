package com.sollatro.applock.activity.background;

import androidx.lifecycle.ViewModel;

/** BackgroundsActivity keeps no state of its own; its fragment's view model holds the list. */
public class BackgroundsActivityViewModel extends ViewModel {
}
