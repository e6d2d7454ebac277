/*
 * Acts as a splash screen that may fade in a logo before starting the game's main activity through
 * an implicit intent. If it was launched only to bring an existing task to the front, it closes at
 * once without showing anything. Otherwise showSplash chooses between an animated logo and going
 * on right away, and enterMain starts the next screen and finishes this one.
 */
package com.veldeza.game.common.sdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Window;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.RelativeLayout;

import cn.kkk.tools.LogUtils;

import com.veldeza.game.common.sdk.utils.ConfigUtils;

public class WelComeActivity extends Activity {

    private RelativeLayout splashLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 已有任务被带到前台时不再显示闪屏界面
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            // Nothing is laid out in this branch; the activity just closes and the existing task
            // stays as it was.
            finish();
        }else{
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            splashLayout = new RelativeLayout(this);
            RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            splashLayout.setLayoutParams(relativeLayoutParams);

            showSplash();
            setContentView(splashLayout);
        }
    }

    /**
     * 显示闪屏界面
     */
    private void showSplash() {

        // The logo is shown only when this config flag is true and a drawable for the current
        // orientation exists; otherwise the game starts at once.
        boolean hasLogo = ConfigUtils.getBoolean(this, "CONSOLE_GAME_HAS_LOGO");
        // 开启 Logo
        int resourceId = 0;
        // getIdentifier returns 0 when no drawable of that name is packaged, and an orientation
        // that is neither landscape nor portrait leaves resourceId at 0; either case skips the
        // animation.
        int orientation = getResources().getConfiguration().orientation; //获取屏幕方向
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏
            resourceId = getResources().getIdentifier("console_game_common_welcome_land", "drawable", getPackageName());
        } else if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏
            resourceId = getResources().getIdentifier("console_game_common_welcome", "drawable", getPackageName());
        }

        if (resourceId != 0 && hasLogo) {
            splashLayout.setBackgroundResource(resourceId);
            // The background fades from 30% to full opacity over 1500 ms, and only the end of the
            // animation calls enterMain, so the splash lasts about 1.5 seconds.
            Animation animation = new AlphaAnimation(0.3f, 1.0f);//设置动画
            animation.setDuration(1500);//设置动画持续时间
            animation.setAnimationListener(new

                                                   Animation.AnimationListener() {
                                                       @Override
                                                       public void onAnimationStart(Animation animation) {

                                                       }

                                                       @Override
                                                       public void onAnimationEnd(Animation animation) {
                                                           enterMain();
                                                       }

                                                       @Override
                                                       public void onAnimationRepeat(Animation animation) {

                                                       }
                                                   });

            splashLayout.startAnimation(animation);
        } else {
            enterMain();
        }
    }

    /**
     * 进入自己的主界面
     */
    private void enterMain() {
        LogUtils.d("======>跳转到游戏主界面");
        // The action is the package name plus ".MAIN", so a package named a.b launches whichever
        // activity declares the action a.b.MAIN.
        String actionName = getPackageName() + ".MAIN";
        startActivity(new Intent(actionName));
        // Finishing removes the splash from the back stack, so pressing Back in the game does not
        // return here.
        finish();
    }
}
