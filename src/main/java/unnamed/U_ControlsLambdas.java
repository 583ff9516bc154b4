// The player controller's animation pieces that PlayerControlsAnimator (Media3's PlayerControlViewLayoutManager) builds:
// its posted runnables, the overflow buttons' click listener, the layout listener, and the animators' update and start /
// end listeners. Views the controller does not hold are null and are skipped.
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/** Kind 0: show all bars; 3: hide all bars; 4: hide the progress bar; 5: hide the main bar, then the progress bar after
 *  2 s; 6: hide the controller at once. */
final class ControlsRunnable implements Runnable {
    private final PlayerControlsAnimator controls;
    private final byte kind;

    ControlsRunnable(PlayerControlsAnimator controls, byte kind) {
        this.controls = controls;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                controls.toggleControls();
                return;
            case 3:
                controls.hideSet.start();
                return;
            case 4:
                controls.slideSet.start();
                return;
            case 5:
                controls.showSet.start();
                controls.postHideDelayed(controls.quickHideRunnable, 2000L);
                return;
            default:
                controls.updateState(2);
        }
    }
}

/** The controller's layout-change listener (kind 1); the controller registers none. */
final class TouchListener {
    private final PlayerControlsAnimator controls;
    private final byte kind;

    TouchListener(PlayerControlsAnimator controls, byte kind) {
        this.controls = controls;
        this.kind = kind;
    }
}

/** Kind 4: an overflow button: the extra controls slide in (the show button) or out, and the hide timer restarts. */
final class ClickListener implements View.OnClickListener {
    private final PlayerControlsAnimator controls;
    private final byte kind;

    ClickListener(PlayerControlsAnimator controls, byte kind) {
        this.controls = controls;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        controls.scheduleAutoHide();
        if (view == controls.closeButton) {
            controls.fadeInAnimator.start();
        } else {
            controls.fadeOutAnimator.start();
        }
    }
}

/** Kinds 0 (fade in) and 3 (fade out): the background, centre and minimal controls' alpha; kinds 1 and 2: the overflow
 *  slide's progress. */
final class AnimationUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    private final PlayerControlsAnimator controls;
    private final byte kind;

    AnimationUpdateListener(PlayerControlsAnimator controls, byte kind) {
        this.controls = controls;
        this.kind = kind;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        float value = (Float) animation.getAnimatedValue();
        if (kind == 1 || kind == 2) {
            controls.applyAnimationProgress(value);
            return;
        }
        for (View view : new View[]{controls.topBar, controls.centerView, controls.leftPanel}) {
            if (view != null) {
                view.setAlpha(value);
            }
        }
    }
}

/** Kind 0: faded out, the bars go invisible; 1: fading in, they show; 2 and 3: the bars showing (state 4, then 0);
 *  4: the extra controls slide in over the basic ones; 5: they slide out. */
final class AnimationListener extends AnimatorListenerAdapter {
    private final PlayerControlsAnimator controls;
    private final byte kind;

    AnimationListener(PlayerControlsAnimator controls, byte kind) {
        this.controls = controls;
        this.kind = kind;
    }

    private void setFaded(int visibility) {
        for (View view : new View[]{controls.topBar, controls.centerView, controls.leftPanel}) {
            if (view != null) {
                view.setVisibility(visibility);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        switch (kind) {
            case 1:
                setFaded(View.VISIBLE);
                return;
            case 2:
            case 3:
                controls.updateState(4);
                return;
            case 4:
                if (controls.sideTray != null) {
                    controls.sideTray.setVisibility(View.VISIBLE);
                    controls.sideTray.setTranslationX(controls.sideTray.getWidth());
                }
                return;
            case 5:
                if (controls.nextGroup != null) {
                    controls.nextGroup.setVisibility(View.VISIBLE);
                }
                return;
            default:
        }
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        switch (kind) {
            case 0:
                setFaded(View.INVISIBLE);
                return;
            case 2:
            case 3:
                controls.updateState(0);
                return;
            case 4:
                if (controls.nextGroup != null) {
                    controls.nextGroup.setVisibility(View.INVISIBLE);
                }
                return;
            case 5:
                if (controls.sideTray != null) {
                    controls.sideTray.setVisibility(View.INVISIBLE);
                }
                return;
            default:
        }
    }
}
