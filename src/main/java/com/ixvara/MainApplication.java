/*
 * Starts the app by handing the shared AmapSearch the application context and then starting its
 * pending POI search.
 */
package com.ixvara;

import android.app.Application;

import com.ixvara.amap.search.AmapSearch;

public class MainApplication extends Application {

	@Override
	public void onCreate() {
		super.onCreate();
		AmapSearch.getInstance().initWithContext(this);
		AmapSearch.getInstance().startSearchPoi();
	}
}
