/*
 * Declares an activity that adds nothing to what it inherits from BaseActivity.
 */
package com.main.coreai.pickphoto

import app.ui.base.BaseActivity

class PickPhotoActivity : BaseActivity() {

}
