/*
 * Subclass of FileProvider with no added behavior, giving the update feature its own provider
 * class.
 */
package com.cyrevan.base.update;

import android.support.v4.content.FileProvider;

public class UpdateProvider extends FileProvider {
}
