package com.qualaLia.widget.spinner;

import java.io.Serializable;

/**
 * An item of a selection list: getStrName() is the text the list shows for it.
 */
public abstract class SpinnerData implements Serializable {

    public abstract String getStrName();
}
