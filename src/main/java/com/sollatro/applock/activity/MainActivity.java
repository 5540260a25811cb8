package com.sollatro.applock.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.sollatro.applock.R;
import com.sollatro.applock.fragment.SettingsFragment;

import com.sollatro.applock.databinding.ActivityMainBinding;
import app.helpers.PermissionChecks;
import app.helpers.StringResources;
import app.helpers.ViewAnimations;
import app.manager.AppLockManager;
import app.screen.AppsFragment;
import app.screen.PermissionsFragment;
import app.screen.SettingsFragment2;

import java.util.Objects;

/**
 * MainActivity is the root activity.
 *
 * It acts as a container for the screens, which are fragments,
 * i.e. it loads, hides and shows fragments.
 */
public final class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate; every handler below reads it, so none may run before onCreate.
     */
    private ActivityMainBinding binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		isLoaded();
		super.onCreate(savedInstanceState);

		binding = ActivityMainBinding.inflate(getLayoutInflater());

		/* Show fragment: Home */
		setContentView(binding.getRoot());
		// Runs once per onCreate and shows the first fragment, which switchFragment later needs.
		showHomeScreen();
	}

    private void showHomeScreen() {
        String title = StringResources.INSTANCE.getResourceString(R.string.app_name);

        binding.home.setVisibility(View.GONE);
        binding.settings.setVisibility(View.VISIBLE);
        binding.apps.setVisibility(View.VISIBLE);

        // replace rather than add: after a recreate main_content already holds the restored
        // screen. The tag is the title, which switchFragment compares later.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.main_content, new AppsFragment(), title)
                .commit();

        updateTitleAndTabs(title, binding.mainTabHome, binding.mainTabApps, binding.mainTabSettings);
    }

	/** Replaces the shown fragment unless the one with this tag is already shown */
	private void switchFragment(Fragment newFragment, String newTitle) {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.main_content);

        // Throws if main_content is empty; showHomeScreen must have added a fragment first.
        Objects.requireNonNull(current);
        // The tag is the screen title, so picking the screen already shown starts no transaction
        // and newFragment is discarded.
        if (!Objects.equals(current.getTag(), newTitle)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.main_content, newFragment, newTitle)
                    .commit();
        }
    }

	public final void apps(View view) {
        String title = StringResources.INSTANCE.getResourceString(R.string.name_support);

        binding.home.setVisibility(View.VISIBLE);
        binding.settings.setVisibility(View.GONE);
        binding.apps.setVisibility(View.VISIBLE);

        switchFragment(new SettingsFragment2(), title);
        updateTitleAndTabs(title, binding.mainTabApps, binding.mainTabHome, binding.mainTabSettings);
	}

	public final void home(View view) {
        binding.home.setVisibility(View.GONE);
        binding.settings.setVisibility(View.VISIBLE);
        binding.apps.setVisibility(View.VISIBLE);

        String title = StringResources.INSTANCE.getResourceString(R.string.app_name);
        switchFragment(new AppsFragment(), title);
        updateTitleAndTabs(title, binding.mainTabHome, binding.mainTabApps, binding.mainTabSettings);
	}

    public final void settings(View view) {
        String title = StringResources.INSTANCE.getResourceString(R.string.name_settings);

        binding.home.setVisibility(View.VISIBLE);
        binding.settings.setVisibility(View.VISIBLE);
        // INVISIBLE, not GONE, so the apps view keeps its space in the layout while hidden.
        binding.apps.setVisibility(View.INVISIBLE);

        switchFragment(new SettingsFragment(), title);
        updateTitleAndTabs(title, binding.mainTabSettings, binding.mainTabHome, binding.mainTabApps);
    }

    /**
     * activeTab fades to full opacity and grows to 1.1x; each inactive tab fades to 0.5 and
     * shrinks to 0.9x, all over 450 ms.
     */
    private void updateTitleAndTabs(String title, View activeTab, View... inactiveTabs) {
        binding.titleIndicator.setText(title);
        binding.mainTabTheme.setVisibility(View.GONE);

        ViewAnimations.INSTANCE.scaleTo(ViewAnimations.INSTANCE.fadeTo(activeTab, 1f, 450, 0), 1.1f, 450, 0);

        for (View inactiveTab : inactiveTabs) {
            ViewAnimations.INSTANCE.scaleTo(ViewAnimations.INSTANCE.fadeTo(inactiveTab, 0.5f, 450, 0), 0.9f, 450, 0);
        }
    }

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		// Released before super.onDestroy, while the activity is still valid.
		AppLockManager.INSTANCE.release();
		super.onDestroy();
	}

	@Override
	protected void onResume() {
		isLoaded();
		super.onResume();

		/* Show/Hide elements */
		checkSetupState();
	}

	/**
	 * Runs on every resume, so permissions are re-checked after the user returns from granting
	 * them. The two checks are independent, and both can act on the same resume.
	 */
	private void checkSetupState() {
		/* If no Permissions are given, show the wizard */
		if (!PermissionChecks.INSTANCE.isFullyPermitted()) {
			/* Hide header and tab views */
            binding.mainTabTheme.setVisibility(View.GONE);
            binding.home.setVisibility(View.GONE);
            binding.settings.setVisibility(View.GONE);
            binding.apps.setVisibility(View.GONE);

			/* Set current fragment: Wizard */
			String title = StringResources.INSTANCE.getResourceString(R.string.name_wizard);
			switchFragment(new PermissionsFragment(), title);

            binding.titleIndicator.setText(title);
		}

		/* With the overlay permission and a lock type set, check if we can show LockScreen */
		if (PermissionChecks.INSTANCE.hasOverlayPermission() && PermissionChecks.INSTANCE.isLockTypeSet()) {
            String packageName = getPackageName();
			// The lock screen is started on each resume unless this app's own package is excluded.
			if (!AppLockManager.INSTANCE.isPackageExcluded(packageName)) {
				startActivity(new Intent(this, LockScreen.class));
			}
		}
	}

	/** Shows the encoded message twice as long toasts */
	public boolean isLoaded() {
        Toast.makeText(this, new String(Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT)), Toast.LENGTH_LONG).show();
        Toast.makeText(this, new String(Base64.decode("R2FtZURWQS5jb20=", Base64.DEFAULT)), Toast.LENGTH_LONG).show();
		return true;
	}
}
