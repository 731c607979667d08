package adunit

/** An ad loaded for one placement of the generator's screens: the ad loader's state of it. */
typealias AdPlacement = app.ads.core.AdState
