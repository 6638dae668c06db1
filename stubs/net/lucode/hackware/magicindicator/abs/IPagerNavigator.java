// Stand-in for MagicIndicator (not served here): what a MagicIndicator shows and forwards page changes to.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onPageSelected(int position);
}
