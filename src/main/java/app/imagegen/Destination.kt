/*
 * Declares the navigation targets sent through the view model's event channel; Start is the only
 * one.
 */
package app.imagegen

sealed class Destination {
	object Start : Destination()
}
