// Stand-in for the ad SDK, which no registry serves: an ad that listeners are told about.
package com.google.ads;

public interface Ad
{
}
