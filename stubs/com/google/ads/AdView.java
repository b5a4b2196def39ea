// Stand-in for the ad SDK, which no registry serves: an empty banner that asks no network.
package com.google.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View
{
	public AdView(Context context, AttributeSet attrs)
	{
		super(context, attrs);
	}

	/** A real banner would fetch and show an ad here; the stand-in shows nothing. */
	public void loadAd(AdRequest request)
	{
	}
}
