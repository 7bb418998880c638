/*
 * Chooses and loads the enter or exit animation for a fragment transition once, then caches the
 * result, which may be null. The resource comes from the fragment's own animation spec, using the
 * pop pair when isPop is set, and otherwise from the transit code. A resource of type anim is
 * tried first as a view Animation and any other type first as an Animator, each falling back to
 * the other on failure.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.app.myfriend.R;

public final class FragmentAnimator extends AnimatorBase {
    public final boolean isPop;
    /**
     * Set once the first load finishes, even with a null result, so later calls skip all work and
     * ignore their context.
     */
    public boolean loaded;
    public BackendFactoryRegistry cachedAnimation;

    public FragmentAnimator(final FragmentTransition fragmentTransition, final Sink sink, final boolean isPop) {
        super(fragmentTransition, sink);
        this.isPop = isPop;
    }

    public final BackendFactoryRegistry loadAnimation(final Context context) {
        if (this.loaded) {
            return this.cachedAnimation;
        }
        final FragmentTransition transition = (FragmentTransition) this.operation;
        final BaseFragment fragment = transition.fragment;
        // Final state 2 counts as entering; every other state uses the exit animation.
        final boolean isEnter = transition.finalState == 2;
        final AnimationSpec spec = fragment.animationInfo;
        final int transit = (spec == null) ? 0 : spec.transit;
        int animRes = this.isPop ? (isEnter ? ((spec != null) ? spec.popEnterAnim : 0) : ((spec != null) ? spec.popExitAnim : 0)) : (isEnter ? ((spec != null) ? spec.enterAnim : 0) : ((spec != null) ? spec.exitAnim : 0));
        // Clears all four animations on the fragment after reading them, so a later transition
        // finds none unless they are set again.
        fragment.setAnimations(0, 0, 0, 0);
        if (fragment.container != null && fragment.container.getTag(R.id.visible_removing_fragment_view_tag) != null) {
            fragment.container.setTag(R.id.visible_removing_fragment_view_tag, null);
        }
        BackendFactoryRegistry loadedAnimation = null;
        load:
        {
            final ViewGroup container = fragment.container;
            // A container with its own LayoutTransition gets no animation at all.
            if (container == null || container.getLayoutTransition() == null) {
                // Transit codes only apply when the spec gave no resource: 4097 picks the open
                // pair, 8194 the close pair, 4099 the fade pair, 4100 and 8197 the theme's
                // activity open and close animations, and any other code becomes -1.
                if (animRes == 0 && transit != 0) {
                    switch (transit) {
                        case 4097:
                            animRes = isEnter ? R.animator.fragment_open_enter : R.animator.fragment_open_exit;
                            break;
                        case 8194:
                            animRes = isEnter ? R.animator.fragment_close_enter : R.animator.fragment_close_exit;
                            break;
                        case 8197:
                            animRes = isEnter
                                    ? ThemeAttributes.resolve(context, android.R.attr.activityCloseEnterAnimation)
                                    : ThemeAttributes.resolve(context, android.R.attr.activityCloseExitAnimation);
                            break;
                        case 4099:
                            animRes = isEnter ? R.animator.fragment_fade_enter : R.animator.fragment_fade_exit;
                            break;
                        case 4100:
                            animRes = isEnter
                                    ? ThemeAttributes.resolve(context, android.R.attr.activityOpenEnterAnimation)
                                    : ThemeAttributes.resolve(context, android.R.attr.activityOpenExitAnimation);
                            break;
                        default:
                            animRes = -1;
                            break;
                    }
                }
                if (animRes != 0) {
                    // Resolves the resource type once; the result decides both the first attempt
                    // and whether an Animator failure is rethrown.
                    final boolean equals = "anim".equals(context.getResources().getResourceTypeName(animRes));
                    if (equals) {
                        try {
                            final Animation animation = AnimationUtils.loadAnimation(context, animRes);
                            if (animation != null) {
                                loadedAnimation = new BackendFactoryRegistry(animation, (byte) 21);
                            }
                            break load;
                        } catch (Resources.NotFoundException ex) {
                            throw ex;
                        } catch (RuntimeException ex) {
                            // Fall back to loading the resource as an Animator.
                        }
                    }
                    try {
                        final Animator animator = AnimatorInflater.loadAnimator(context, animRes);
                        if (animator != null) {
                            loadedAnimation = new BackendFactoryRegistry(animator);
                        }
                    } catch (RuntimeException ex) {
                        // For anim resources the Animator attempt is reached only after the
                        // Animation attempt failed, so its error is rethrown; other types get one
                        // more try as an Animation.
                        if (equals) {
                            throw ex;
                        }
                        final Animation animation = AnimationUtils.loadAnimation(context, animRes);
                        if (animation != null) {
                            loadedAnimation = new BackendFactoryRegistry(animation, (byte) 21);
                        }
                    }
                }
            }
        }
        this.cachedAnimation = loadedAnimation;
        this.loaded = true;
        return loadedAnimation;
    }
}
