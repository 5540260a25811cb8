package ui;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import javax.inject.Inject;

import dagger.android.support.DaggerFragment;

/** An injected fragment whose view model comes from the injected factory. */
public abstract class BaseViewModelFragment<VM extends ViewModel> extends DaggerFragment {
    @Inject
    public ViewModelProvider.Factory viewModelFactory;

    public abstract Class<VM> getViewModelClass();

    public VM getViewModel() {
        return new ViewModelProvider(this, viewModelFactory).get(getViewModelClass());
    }
}
