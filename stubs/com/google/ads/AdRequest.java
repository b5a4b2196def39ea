// Stand-in for the ad SDK, which no registry serves: a request for one ad.
package com.google.ads;

public class AdRequest
{
	/** Why an ad request failed. This stand-in never fails a request, so it names no reason. */
	public enum ErrorCode
	{
	}
}
