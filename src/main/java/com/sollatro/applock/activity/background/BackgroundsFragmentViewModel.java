/*
 * Builds the backgrounds list from ThemeRegistry, marking the entry whose id matches the stored
 * choice, and publishes it through LiveData. select stores a new choice and then rebuilds the
 * whole list.
 */
package com.sollatro.applock.activity.background;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import theme.ThemeRegistry;

/** The backgrounds list with the stored choice checked. */
public class BackgroundsFragmentViewModel extends ViewModel {
    private final AppLockerPreferences appLockerPreferences;
    private final MutableLiveData<List<GradientItemViewState>> items = new MutableLiveData<>();

    @Inject
    public BackgroundsFragmentViewModel(AppLockerPreferences appLockerPreferences) {
        this.appLockerPreferences = appLockerPreferences;
        // The list is filled at construction, so the first observer gets it at once.
        showItems();
    }

    public LiveData<List<GradientItemViewState>> getItems() {
        return items;
    }

    public void select(GradientItemViewState item) {
        appLockerPreferences.setCurrentTheme(item.getId());
        showItems();
    }

    private void showItems() {
        String selected = appLockerPreferences.currentTheme();
        List<GradientItemViewState> list = new ArrayList<>();
        for (GradientItemViewState theme : ThemeRegistry.getThemes()) {
            // With themes a, b and c and b stored, only b is checked. A stored id that matches no
            // theme leaves every entry unchecked.
            list.add(theme.withChecked(theme.getId().equals(selected)));
        }
        items.setValue(list);
    }
}
