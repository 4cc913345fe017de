/*
 * Shows the result of a speed test passed in through the Intent extras. initViews reads the
 * downloaded speed, the rating text and an icon level. It then fills the labels, picks a reference
 * tier and sets the progress bar from the speed. The indicator icon is placed over the filled end
 * of the bar. That placement needs measured view sizes, so initViews registers global layout
 * listeners on both views instead of positioning at once.
 */
package com.fenranix.shaobings.flow_control.ui;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.fenranix.shaobings.flow_control.R;

public class CesuInfoActivity extends TitleActivity{
    //要显示的上网速度
    TextView speedTierText;
    TextView speedText;
    ImageView indicatorIcon;
    TextView ratingText;
    //进度条
    ProgressBar speedProgressBar;
    /**
     * Index of the indicator drawable, read from the "zuojia" extra. Values 0 to 4 pick levels 1
     * to 5.
     */
    private int iconIndex = 0;


    @Override
    public String getTitleText() {
        return "测试网速";
    }
    @Override
    public String getActionText() {
        return "首页";
    }

    //设置参照档次
    private void showSpeedTier(float value){
        int tier = 0;
        // The input is multiplied by 8 before being bucketed. For example, 1.5 becomes 12.0 and
        // falls in the (4, 12] bucket, so the label reads "12M".
        value = value*8;
        if(value > 0 && value <= 2)
            tier = 2;
        else if(value > 2 && value <= 4)
            tier = 4;
        else if(value > 4 && value <= 12)
            tier = 12;
        else if(value > 12 && value <= 20)
            tier = 20;
        else if(value > 20 && value <= 30)
            tier = 30;
        else if(value > 30 && value <= 50)
            tier = 50;
        else if(value > 50 && value <= 100)
            tier = 100;
        else if(value > 100 && value <= 1000)
            tier = 1000;
        // A scaled value of zero or below, or above 1000, matches no branch, so the label shows
        // "0M".
        speedTierText.setText(tier + "M");
    }

    //根据上网速度来更新进度条
    private void updateProgress(float value){
        // The input is in the ×1024 unit set in initViews. The bar rises piecewise by range: 0–10
        // up to 512, then 20 points for each doubling up to 8192, and a fixed 95 above that.
        int percentage = 0;
        if(value <= 512){
            // Values at or below 512 land here, including zero.
            percentage = (int) ((value/512) * 10);
        }else if(value > 512 && value <= 1024){
            percentage = (int) (((value-512)/512) * 20) + 10;
        }else if(value > 1024 && value <= 2048){
            // For example, a speed of 1.5 gives 1536, so (512/1024)*20 + 30 = 40.
            percentage = (int) (((value-1024)/1024) * 20) + 30;
        } else if(value > 2048 && value <= 4096) {
            percentage = (int) (((value - 2048) / 2048) * 20) + 50;
        } else if(value > 4096 && value <= 8192) {
            percentage = (int) (((value - 4096) / 4096) * 20) + 70;
        } else if(value > 8192) {
            percentage = 95;
        }

        speedProgressBar.setProgress(percentage);
    }

    /**
     * 对状态图标进行对齐
     */
    final void alignIndicator(){

        //ProgressBar原始X坐标
        float oldX = speedProgressBar.getX();
        //ProgressBar原始Y坐标
        float oldY = speedProgressBar.getY();

        //已填充进度
        int targetPercentage = speedProgressBar.getProgress();
        //填充进去的区域
        float width = speedProgressBar.getWidth()-speedProgressBar.getPaddingLeft()-speedProgressBar.getPaddingRight();
        // The bar's left padding is added so the result is the x of the fill's end, not of the
        // view's edge. For example, a width of 400 with 10 padding on each side and progress 40 of
        // 100 gives oldX + 380*40/100 + 10 = oldX + 162.
        float newX = oldX + width * targetPercentage / speedProgressBar.getMax() + speedProgressBar.getPaddingLeft();

        // Centers the icon on the fill end. The icon width is halved with integer division.
        float iX = newX - indicatorIcon.getWidth() / 2;
        // Places the icon's bottom edge on the bar's top edge.
        float iY = oldY - indicatorIcon.getHeight(); //图片没有覆盖在文字之上

        indicatorIcon.setX(iX);
        indicatorIcon.setY(iY);
        //重绘
        indicatorIcon.invalidate();
    }

    public void initViews(){
        speedProgressBar = (ProgressBar)findViewById(R.id.cesu_info_progress);
        speedTierText = (TextView)findViewById(R.id.cesu_info_value_area);
        speedText = (TextView)findViewById(R.id.cesu_info_value_speed);
        ratingText = (TextView)findViewById(R.id.cesu_info_value_comment);
        indicatorIcon = (ImageView)findViewById(R.id.cesu_info_value_level);
        //获取前一页传过来的值
        Bundle bundle = getIntent().getExtras();
        //下载速度
        speedText.setText(bundle.getString("xzsd") + "M/s");
        //评价
        ratingText.setText(bundle.getString("jibai"));
        //图标级别
        iconIndex = bundle.getInt("zuojia");
        //统一单位
        float value = Float.valueOf(bundle.getString("xzsd"))*1024;
        //设置档次
        showSpeedTier(Float.valueOf(bundle.getString("xzsd")));
        //更新状态图标
        updateIndicatorIcon();
        updateProgress(value);

        // Widths and heights are zero before layout, so work that depends on them is deferred to
        // these layout callbacks.
        indicatorIcon.getViewTreeObserver().addOnGlobalLayoutListener(new CesuInfoFirstLayoutListener(this));
        speedProgressBar.getViewTreeObserver().addOnGlobalLayoutListener(new CesuInfoSecondLayoutListener(this));
    }

    //根据值的大小来设置状态图片
    public void updateIndicatorIcon(){
        // Any index outside 0 to 4 falls to the default case and gets the same drawable as 0.
        switch (iconIndex){
            case 0:
                indicatorIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhixiao_level_1));
                break;
            case 1:
                indicatorIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhixiao_level_2));
                break;
            case 2:
                indicatorIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhixiao_level_3));
                break;
            case 3:
                indicatorIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhixiao_level_4));
                break;
            case 4:
                indicatorIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhixiao_level_5));
                break;
            default:
                indicatorIcon.setBackgroundDrawable(getResources().getDrawable(R.drawable.zhixiao_level_1));
                break;
        }
    }

    public void initListeners(){

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, so initViews can find views right after the
        // base class runs.
        setContentView(R.layout.cesu_info);
        super.onCreate(savedInstanceState);
        initViews();

        initListeners();
    }
}
