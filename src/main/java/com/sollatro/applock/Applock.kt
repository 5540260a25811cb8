package com.sollatro.applock

import android.content.Context
import app.intrusion.photo.TakePhotoViewModel
import app.intrusion.saver.PreferenceHelper
import com.orhanobut.hawk.Hawk
import com.sollatro.applock.activity.background.component.DaggerAppComponent
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module

/**
 * The application: holds the app-wide context, is the Dagger-Android root and starts Koin.
 */
class Applock : DaggerApplication() {

    override fun onCreate() {
        // Set first: helpers and the Dagger injection in super.onCreate read the context.
        context = this
        PreferenceHelper.init(this)
        Hawk.init(this).build()
        startKoin {
            androidContext(this@Applock)
            modules(module { factory { TakePhotoViewModel(androidApplication()) } })
        }
        super.onCreate()
    }

    override fun onTerminate() {
        stopKoin()
        super.onTerminate()
    }

    override fun applicationInjector(): AndroidInjector<out DaggerApplication> =
        DaggerAppComponent.builder().create(this)

    companion object {
        lateinit var context: Context
            private set

        /** Java callers reach the context as Applock.holder.context(). */
        @JvmField
        val holder = this

        fun context(): Context = context
    }
}
