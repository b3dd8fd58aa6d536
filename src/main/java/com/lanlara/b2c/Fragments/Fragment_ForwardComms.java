package com.lanlara.b2c.Fragments;

/**
 * Implemented by the fragments so the host can pass on presses of its own buttons (the logo and
 * the avatar) to the fragment on screen.
 */
public interface Fragment_ForwardComms
{
	/**
	 * The host calls this for its own button presses. The fragment on screen decides what each
	 * event does.
	 */
	void processNewEvent(EVENT event);

	enum EVENT
	{
		LOGO_BUTTON_PRESSED,
		WOMAN_BUTTON_PRESSED
	}
}
