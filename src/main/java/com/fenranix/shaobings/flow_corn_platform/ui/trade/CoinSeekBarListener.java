/*
 * Turns seek bar movement into BuyFragment's coin choice. Each progress step is worth 100 coins;
 * the value is written to the fragment's selectedCoins and shown in a label that is moved so it
 * sits centred above the thumb.
 */
package com.fenranix.shaobings.flow_corn_platform.ui.trade;

import android.widget.SeekBar;

class CoinSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    final BuyFragment fragment;

    CoinSeekBarListener(BuyFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
        int leftPadding = seekBar.getPaddingLeft();
        int rightPadding = seekBar.getPaddingRight();
        int currProgress = seekBar.getProgress();
        float progressWidth = seekBar.getWidth() - leftPadding - rightPadding;
        float seekBarX = seekBar.getX();
        float seekBarY = seekBar.getY();
        // This is the thumb centre in the parent's coordinates. For example, with width 500,
        // paddings of 20 each and progress 5 of max 10, it is 20 + 460*5/10 + seekBarX, which is
        // 250 plus the bar's x.
        float chunkX = leftPadding + (progressWidth * currProgress / seekBar.getMax() + seekBarX);

        fragment.selectedCoins = currProgress * 100;
        fragment.coinValueView.setText("" + fragment.selectedCoins + "币");
        fragment.coinValueView.setX(chunkX - fragment.coinValueView.getWidth() / 2);
        fragment.coinValueView.setY(seekBarY - fragment.coinValueView.getHeight());
        fragment.coinValueView.invalidate();
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }

}
