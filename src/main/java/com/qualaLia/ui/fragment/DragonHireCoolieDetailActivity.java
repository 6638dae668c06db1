package com.qualaLia.ui.fragment;

/**
 * Item clicks open the same-named class in com.qualaLia.ui.activity, not this one.
 */
class DragonHireCoolieDetailActivity {
}
