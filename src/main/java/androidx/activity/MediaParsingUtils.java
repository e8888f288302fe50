/*
 * Static helpers grouped in one class whose only shared data are constant tables and preset
 * objects, with no mutable state. The coroutine helpers build a context from a scope or
 * continuation, start a coroutine in it, and report suspension, a value or a rethrown failure.
 * withContextBlock chooses among three paths and finishes the inline ones through
 * runBodyAndResume. The media helpers read fields from byte buffers: parseSeiMessages hands
 * caption payloads to consumeCcData, probeMp4 walks atoms and checks brands through
 * isSupportedBrand and supportedBrands, and checkAudioFrameHeader validates a frame header, taking
 * block sizes from resolveBlockSize. The remaining methods read fixed-point and unsigned numbers,
 * join values into a StringBuilder, log, and look up WebView features.
 */
package androidx.activity;

import android.util.Log;

import androidx.webkit.internal.ApiFeature;
import androidx.webkit.internal.ConditionallySupportedFeature;
import androidx.webkit.internal.WebViewFeatureInternal;

import com.google.android.gms.internal.ads.Assertions;
import com.google.android.gms.internal.ads.AtomSizeTooSmallSniffFailure;
import com.google.android.gms.internal.ads.Crc8;
import com.google.android.gms.internal.ads.ExtractorInput;
import com.google.android.gms.internal.ads.FlacStreamMetadata;
import com.google.android.gms.internal.ads.IncorrectFragmentationSniffFailure;
import com.google.android.gms.internal.ads.NoDeclaredBrandSniffFailure;
import com.google.android.gms.internal.ads.ParsableByteArray;
import com.google.android.gms.internal.ads.SampleNumberHolder;
import com.google.android.gms.internal.ads.SniffFailure;
import com.google.android.gms.internal.ads.TrackOutput;
import com.google.android.gms.internal.ads.UnsupportedBrandsSniffFailure;
import com.google.android.gms.internal.ads.co1;
import com.google.android.gms.internal.ads.gl0;
import com.google.android.gms.internal.ads.if0;
import com.google.android.gms.internal.ads.kf0;
import com.google.android.gms.internal.ads.pv;
import com.google.android.gms.internal.ads.w70;
import com.google.android.gms.internal.ads.wh0;
import com.google.android.gms.internal.ads.x70;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.talvovan.speedtest.meter.wifi.analyzer.speedcheck.R;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.ContinuationInterceptor;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.coroutines.jvm.internal.CoroutineStackFrame;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlinx.coroutines.CompletedExceptionally;
import kotlinx.coroutines.CoroutineContextKt;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.DeferredCoroutine;
import kotlinx.coroutines.DispatchedCoroutine;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupportKt;
import kotlinx.coroutines.StandaloneCoroutine;
import kotlinx.coroutines.UndispatchedCoroutine;
import kotlinx.coroutines.internal.ContextScope;
import kotlinx.coroutines.internal.DispatchedContinuationKt;
import kotlinx.coroutines.internal.ScopeCoroutine;
import kotlinx.coroutines.internal.ThreadContextKt;

public class MediaParsingUtils {
    /**
     * Brand codes accepted by isSupportedBrand, which scans this array in a straight line, so the
     * order of entries has no effect on the result.
     */
    public static final int[] supportedBrands = {1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686};
    public static final wh0 defaultWh = new wh0(1);
    public static final kf0 defaultKf = new kf0(2);
    public static final if0 defaultIf = new if0(1);
    public static final pv defaultPv = new pv(3);
    public static final gl0 defaultGl = new gl0(4);
    /**
     * A shared zero-length array; because it has no elements, nothing can be written into it
     * through this reference.
     */
    public static final byte[] emptyByteArray = new byte[0];
    /**
     * Each of these arrays lists attribute resource ids, and in every one the platform ids from
     * android.R come before the app's own R.attr ids.
     */
    public static final int[] appBarLayoutScrollAttrs = {R.attr.layout_scrollEffect, R.attr.layout_scrollFlags, R.attr.layout_scrollInterpolator};
    public static final int[] badgeAttrs = {R.attr.autoAdjustToWithinGrandparentBounds, R.attr.backgroundColor, R.attr.badgeGravity, R.attr.badgeHeight, R.attr.badgeRadius, R.attr.badgeShapeAppearance, R.attr.badgeShapeAppearanceOverlay, R.attr.badgeText, R.attr.badgeTextAppearance, R.attr.badgeTextColor, R.attr.badgeVerticalPadding, R.attr.badgeWidePadding, R.attr.badgeWidth, R.attr.badgeWithTextHeight, R.attr.badgeWithTextRadius, R.attr.badgeWithTextShapeAppearance, R.attr.badgeWithTextShapeAppearanceOverlay, R.attr.badgeWithTextWidth, R.attr.horizontalOffset, R.attr.horizontalOffsetWithText, R.attr.largeFontVerticalOffsetAdjustment, R.attr.maxCharacterCount, R.attr.maxNumber, R.attr.number, R.attr.offsetAlignmentMode, R.attr.verticalOffset, R.attr.verticalOffsetWithText};
    public static final int[] fabAttrs = {android.R.attr.minHeight, R.attr.compatShadowEnabled, R.attr.itemHorizontalTranslationEnabled, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
    public static final int[] bottomSheetAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, R.attr.backgroundTint, R.attr.behavior_draggable, R.attr.behavior_expandedOffset, R.attr.behavior_fitToContents, R.attr.behavior_halfExpandedRatio, R.attr.behavior_hideable, R.attr.behavior_peekHeight, R.attr.behavior_saveFlags, R.attr.behavior_significantVelocityThreshold, R.attr.behavior_skipCollapsed, R.attr.gestureInsetBottomIgnored, R.attr.marginLeftSystemWindowInsets, R.attr.marginRightSystemWindowInsets, R.attr.marginTopSystemWindowInsets, R.attr.paddingBottomSystemWindowInsets, R.attr.paddingLeftSystemWindowInsets, R.attr.paddingRightSystemWindowInsets, R.attr.paddingTopSystemWindowInsets, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.shouldRemoveExpandedCorners};
    public static final int[] carouselAttrs = {R.attr.carousel_alignment, R.attr.carousel_backwardTransition, R.attr.carousel_emptyViewsBehavior, R.attr.carousel_firstView, R.attr.carousel_forwardTransition, R.attr.carousel_infinite, R.attr.carousel_nextState, R.attr.carousel_previousState, R.attr.carousel_touchUpMode, R.attr.carousel_touchUp_dampeningFactor, R.attr.carousel_touchUp_velocityThreshold};
    public static final int[] chipAttrs = {android.R.attr.textAppearance, android.R.attr.textSize, android.R.attr.textColor, android.R.attr.ellipsize, android.R.attr.maxWidth, android.R.attr.text, android.R.attr.checkable, R.attr.checkedIcon, R.attr.checkedIconEnabled, R.attr.checkedIconTint, R.attr.checkedIconVisible, R.attr.chipBackgroundColor, R.attr.chipCornerRadius, R.attr.chipEndPadding, R.attr.chipIcon, R.attr.chipIconEnabled, R.attr.chipIconSize, R.attr.chipIconTint, R.attr.chipIconVisible, R.attr.chipMinHeight, R.attr.chipMinTouchTargetSize, R.attr.chipStartPadding, R.attr.chipStrokeColor, R.attr.chipStrokeWidth, R.attr.chipSurfaceColor, R.attr.closeIcon, R.attr.closeIconEnabled, R.attr.closeIconEndPadding, R.attr.closeIconSize, R.attr.closeIconStartPadding, R.attr.closeIconTint, R.attr.closeIconVisible, R.attr.ensureMinTouchTargetSize, R.attr.hideMotionSpec, R.attr.iconEndPadding, R.attr.iconStartPadding, R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.showMotionSpec, R.attr.textEndPadding, R.attr.textStartPadding};
    public static final int[] clockFaceAttrs = {R.attr.clockFaceBackgroundColor, R.attr.clockNumberTextColor};
    public static final int[] clockHandAttrs = {R.attr.clockHandColor, R.attr.materialCircleRadius, R.attr.selectorSize};
    public static final int[] extendedFabAttrs = {R.attr.behavior_autoHide, R.attr.behavior_autoShrink};
    public static final int[] fabBehaviorAttrs = {R.attr.behavior_autoHide};
    public static final int[] foregroundAttrs = {android.R.attr.foreground, android.R.attr.foregroundGravity, R.attr.foregroundInsidePadding};
    public static final int[] autoCompleteAttrs = {android.R.attr.inputType, android.R.attr.popupElevation, R.attr.dropDownBackgroundTint, R.attr.simpleItemLayout, R.attr.simpleItemSelectedColor, R.attr.simpleItemSelectedRippleColor, R.attr.simpleItems};
    public static final int[] materialButtonAttrs = {android.R.attr.background, android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, android.R.attr.checkable, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.cornerRadius, R.attr.elevation, R.attr.icon, R.attr.iconGravity, R.attr.iconPadding, R.attr.iconSize, R.attr.iconTint, R.attr.iconTintMode, R.attr.rippleColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.strokeColor, R.attr.strokeWidth, R.attr.toggleCheckedStateOnClick};
    public static final int[] materialButtonToggleGroupAttrs = {android.R.attr.enabled, R.attr.checkedButton, R.attr.selectionRequired, R.attr.singleSelection};
    public static final int[] calendarAttrs = {android.R.attr.windowFullscreen, R.attr.backgroundTint, R.attr.dayInvalidStyle, R.attr.daySelectedStyle, R.attr.dayStyle, R.attr.dayTodayStyle, R.attr.nestedScrollable, R.attr.rangeFillColor, R.attr.yearSelectedStyle, R.attr.yearStyle, R.attr.yearTodayStyle};
    public static final int[] navigationItemAttrs = {android.R.attr.insetLeft, android.R.attr.insetRight, android.R.attr.insetTop, android.R.attr.insetBottom, R.attr.itemFillColor, R.attr.itemShapeAppearance, R.attr.itemShapeAppearanceOverlay, R.attr.itemStrokeColor, R.attr.itemStrokeWidth, R.attr.itemTextColor};
    public static final int[] compoundButtonAttrs = {android.R.attr.button, R.attr.buttonCompat, R.attr.buttonIcon, R.attr.buttonIconTint, R.attr.buttonIconTintMode, R.attr.buttonTint, R.attr.centerIfNoTextEnabled, R.attr.checkedState, R.attr.errorAccessibilityLabel, R.attr.errorShown, R.attr.useMaterialThemeColors};
    public static final int[] buttonTintAttrs = {R.attr.buttonTint, R.attr.useMaterialThemeColors};
    public static final int[] shapeAttrs = {R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
    public static final int[] lineHeightAttrs = {android.R.attr.letterSpacing, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] textAppearanceLineHeightAttrs = {android.R.attr.textAppearance, android.R.attr.lineHeight, R.attr.lineHeight};
    public static final int[] toolbarAttrs = {R.attr.logoAdjustViewBounds, R.attr.logoScaleType, R.attr.navigationIconTint, R.attr.subtitleCentered, R.attr.titleCentered};
    public static final int[] dividerAttrs = {android.R.attr.height, android.R.attr.width, android.R.attr.color, R.attr.marginHorizontal, R.attr.shapeAppearance};
    public static final int[] navigationBarAttrs = {R.attr.activeIndicatorLabelPadding, R.attr.backgroundTint, R.attr.elevation, R.attr.itemActiveIndicatorStyle, R.attr.itemBackground, R.attr.itemIconSize, R.attr.itemIconTint, R.attr.itemPaddingBottom, R.attr.itemPaddingTop, R.attr.itemRippleColor, R.attr.itemTextAppearanceActive, R.attr.itemTextAppearanceActiveBoldEnabled, R.attr.itemTextAppearanceInactive, R.attr.itemTextColor, R.attr.labelVisibilityMode, R.attr.menu};
    public static final int[] circleRadiusAttrs = {R.attr.materialCircleRadius};
    public static final int[] overlapTopAttrs = {R.attr.behavior_overlapTop};
    public static final int[] shapeCornerAttrs = {R.attr.cornerFamily, R.attr.cornerFamilyBottomLeft, R.attr.cornerFamilyBottomRight, R.attr.cornerFamilyTopLeft, R.attr.cornerFamilyTopRight, R.attr.cornerSize, R.attr.cornerSizeBottomLeft, R.attr.cornerSizeBottomRight, R.attr.cornerSizeTopLeft, R.attr.cornerSizeTopRight};
    public static final int[] coplanarShapeAttrs = {android.R.attr.maxWidth, android.R.attr.maxHeight, android.R.attr.elevation, R.attr.backgroundTint, R.attr.behavior_draggable, R.attr.coplanarSiblingViewId, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
    public static final int[] snackbarLayoutAttrs = {android.R.attr.maxWidth, R.attr.actionTextColorAlpha, R.attr.animationMode, R.attr.backgroundOverlayColorAlpha, R.attr.backgroundTint, R.attr.backgroundTintMode, R.attr.elevation, R.attr.maxActionInlineWidth, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay};
    public static final int[] textAppearanceAttrs = {android.R.attr.textSize, android.R.attr.typeface, android.R.attr.textStyle, android.R.attr.textColor, android.R.attr.textColorHint, android.R.attr.textColorLink, android.R.attr.shadowColor, android.R.attr.shadowDx, android.R.attr.shadowDy, android.R.attr.shadowRadius, android.R.attr.fontFamily, android.R.attr.textFontWeight, R.attr.fontFamily, R.attr.fontVariationSettings, R.attr.textAllCaps, R.attr.textLocale};
    public static final int[] textInputFocusAttrs = {R.attr.textInputLayoutFocusedRectEnabled};
    public static final int[] textInputLayoutAttrs = {android.R.attr.enabled, android.R.attr.textColorHint, android.R.attr.maxWidth, android.R.attr.minWidth, android.R.attr.hint, android.R.attr.maxEms, android.R.attr.minEms, R.attr.boxBackgroundColor, R.attr.boxBackgroundMode, R.attr.boxCollapsedPaddingTop, R.attr.boxCornerRadiusBottomEnd, R.attr.boxCornerRadiusBottomStart, R.attr.boxCornerRadiusTopEnd, R.attr.boxCornerRadiusTopStart, R.attr.boxStrokeColor, R.attr.boxStrokeErrorColor, R.attr.boxStrokeWidth, R.attr.boxStrokeWidthFocused, R.attr.counterEnabled, R.attr.counterMaxLength, R.attr.counterOverflowTextAppearance, R.attr.counterOverflowTextColor, R.attr.counterTextAppearance, R.attr.counterTextColor, R.attr.cursorColor, R.attr.cursorErrorColor, R.attr.endIconCheckable, R.attr.endIconContentDescription, R.attr.endIconDrawable, R.attr.endIconMinSize, R.attr.endIconMode, R.attr.endIconScaleType, R.attr.endIconTint, R.attr.endIconTintMode, R.attr.errorAccessibilityLiveRegion, R.attr.errorContentDescription, R.attr.errorEnabled, R.attr.errorIconDrawable, R.attr.errorIconTint, R.attr.errorIconTintMode, R.attr.errorTextAppearance, R.attr.errorTextColor, R.attr.expandedHintEnabled, R.attr.helperText, R.attr.helperTextEnabled, R.attr.helperTextTextAppearance, R.attr.helperTextTextColor, R.attr.hintAnimationEnabled, R.attr.hintEnabled, R.attr.hintTextAppearance, R.attr.hintTextColor, R.attr.passwordToggleContentDescription, R.attr.passwordToggleDrawable, R.attr.passwordToggleEnabled, R.attr.passwordToggleTint, R.attr.passwordToggleTintMode, R.attr.placeholderText, R.attr.placeholderTextAppearance, R.attr.placeholderTextColor, R.attr.prefixText, R.attr.prefixTextAppearance, R.attr.prefixTextColor, R.attr.shapeAppearance, R.attr.shapeAppearanceOverlay, R.attr.startIconCheckable, R.attr.startIconContentDescription, R.attr.startIconDrawable, R.attr.startIconMinSize, R.attr.startIconScaleType, R.attr.startIconTint, R.attr.startIconTintMode, R.attr.suffixText, R.attr.suffixTextAppearance, R.attr.suffixTextColor};
    public static final int[] materialTextAttrs = {android.R.attr.textAppearance, R.attr.enforceMaterialTheme, R.attr.enforceTextAppearance};
    public static final int[] swipeRefreshAttrs = {R.attr.swipeRefreshLayoutProgressSpinnerBackgroundColor};
    public static final int[] coordinatorLayoutAttrs = {R.attr.keylines, R.attr.statusBarBackground};
    public static final int[] coordinatorChildAttrs = {android.R.attr.layout_gravity, R.attr.layout_anchor, R.attr.layout_anchorGravity, R.attr.layout_behavior, R.attr.layout_dodgeInsetEdges, R.attr.layout_insetEdge, R.attr.layout_keyline};
    public static final x70 noneState = new x70("NONE", 2);
    public static final x70 pendingState = new x70("PENDING", 2);

    /**
     * Starts a coroutine that produces a value and returns its DeferredCoroutine at once, without
     * waiting for the block to run or finish.
     */
    public static DeferredCoroutine async(ContextScope scope, Function2 block) {
        // The scope's context is merged with an empty context, so only the scope's own elements,
        // after copying, make up the new context.
        CoroutineContext context = CoroutineContextKt.foldCopies(scope.getCoroutineContext(), EmptyCoroutineContext.INSTANCE, true);
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        // fall back to the default dispatcher when the context has no interceptor
        if (context != defaultDispatcher && context.get(ContinuationInterceptor.Key) == null) {
            context = context.plus(defaultDispatcher);
        }
        // The coroutine is built on the merged context, which now holds an interceptor, either the
        // scope's own or the default dispatcher added above.
        DeferredCoroutine coroutine = new DeferredCoroutine(context, true);
        // The coroutine passes itself as the receiver, so the block runs with this coroutine as
        // its scope.
        coroutine.start(1, coroutine, block);
        return coroutine;
    }

    public static final void checkFrameNotNull(CoroutineStackFrame frame) {
        Intrinsics.checkNotNullParameter(frame, "frame");
    }

    /**
     * Accepts 1 and above; 0 or any negative value throws, so a call with 0 fails with the message
     * "...but got 0".
     */
    public static final void requirePositiveParallelism(int parallelism) {
        if (!(parallelism >= 1)) {
            throw new IllegalArgumentException("Expected positive parallelism level, but got " + parallelism);
        }
    }

    /**
     * Throws on a null name too, because equals(null) is false for every entry and concat(null)
     * then throws a NullPointerException.
     */
    public static boolean isFeatureSupported(String feature) {
        ApiFeature.M featureHolder = WebViewFeatureInternal.VISUAL_STATE_CALLBACK;
        // An unknown name throws instead of returning false. Of the entries sharing the name, one
        // that reports isSupported() as true is enough.
        Collection<ConditionallySupportedFeature> collection = Collections.unmodifiableSet(ApiFeature.INSTANCES);
        // The set drops duplicate entries, so each matching feature is asked isSupported() at most
        // once.
        HashSet<ConditionallySupportedFeature> matching = new HashSet<>();
        for (ConditionallySupportedFeature candidate : collection) {
            if (candidate.getPublicFeatureName().equals(feature)) {
                matching.add(candidate);
            }
        }
        if (matching.isEmpty()) {
            throw new RuntimeException("Unknown feature ".concat(feature));
        }
        for (ConditionallySupportedFeature candidate : matching) {
            if (candidate.isSupported()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Builds its context the same way async does, but returns a StandaloneCoroutine that carries
     * no result value.
     */
    public static StandaloneCoroutine launch(CoroutineScope scope, Function2 block) {
        CoroutineContext context = CoroutineContextKt.foldCopies(scope.getCoroutineContext(), EmptyCoroutineContext.INSTANCE, true);
        CoroutineDispatcher defaultDispatcher = Dispatchers.Default;
        // As in async, the default dispatcher is added only when the merged context has no
        // interceptor of its own.
        if (context != defaultDispatcher && context.get(ContinuationInterceptor.Key) == null) {
            context = context.plus(defaultDispatcher);
        }
        StandaloneCoroutine coroutine = new StandaloneCoroutine(context, true);
        coroutine.start(1, coroutine, block);
        return coroutine;
    }

    /**
     * Runs block on the calling thread and then tries to complete coroutine with what it returned.
     * The caller gets COROUTINE_SUSPENDED, the unboxed value, or a rethrown failure.
     */
    public static final Object runBodyAndResume(ScopeCoroutine coroutine, ScopeCoroutine receiver, Function2 block) throws Throwable {
        Object result;
        try {
            TypeIntrinsics.beforeCheckcastToFunctionOfArity(2, block);
            // The block receives the receiver as its first argument and the coroutine as its
            // continuation, so if it resumes later it resumes this coroutine.
            result = block.invoke(receiver, coroutine);
        } catch (Throwable th) {
            // A throw from the block is captured rather than rethrown here, so it passes through
            // makeCompletingOnce like any other result and comes back out below as the cause.
            result = new CompletedExceptionally(th, false);
        }
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A suspending block has not produced a result yet, so the coroutine is left unfinished
        // and the marker is passed up.
        if (result == suspended) {
            return suspended;
        }
        // makeCompletingOnce completes the coroutine with the result. If it answers with the
        // COMPLETING_WAITING_CHILDREN marker, the caller suspends instead of getting a value.
        Object state = coroutine.makeCompletingOnce(result);
        if (state == JobSupportKt.COMPLETING_WAITING_CHILDREN) {
            return suspended;
        }
        if (state instanceof CompletedExceptionally) {
            throw ((CompletedExceptionally) state).cause;
        }
        // The state is unboxed so that the caller receives the plain value.
        return JobSupportKt.unboxState(state);
    }

    /**
     * Runs block in the continuation's context plus addedContext. With an identical context it
     * runs inline, with a changed interceptor it is dispatched, and with other changes it runs
     * inline under the new thread context.
     */
    public static final Object withContextBlock(Continuation continuation, CoroutineContext addedContext, Function2 block) {
        try {
            CoroutineContext oldContext = continuation.getContext();
            // The fold over addedContext decides how to merge. On false a plain plus is used; on
            // true CoroutineContextKt.foldCopies merges the two contexts.
            boolean foldContexts = addedContext.fold(Boolean.FALSE, CoroutineContextKt.HAS_COPYABLE_ELEMENTS);
            boolean suspended = false;
            CoroutineContext newContext;
            if (!foldContexts) {
                newContext = oldContext.plus(addedContext);
            } else {
                newContext = CoroutineContextKt.foldCopies(oldContext, addedContext, false);
            }
            // A cancelled or finished job in the merged context aborts before the block starts, so
            // the block never runs in a dead job.
            Job job = newContext.get(Job.Key);
            if (job != null && !job.isActive()) {
                throw job.getCancellationException();
            }
            Object result;
            // With an unchanged context no dispatch or thread-context switch is needed, so the
            // block runs directly in a ScopeCoroutine.
            if (newContext == oldContext) {
                ScopeCoroutine scopeCoroutine = new ScopeCoroutine(continuation, newContext);
                result = runBodyAndResume(scopeCoroutine, scopeCoroutine, block);
            } else {
                ContinuationInterceptor.Key interceptorKey = ContinuationInterceptor.Key;
                // A different interceptor means the block must run on another dispatcher, so it is
                // started through a DispatchedCoroutine instead of being called here.
                if (!Intrinsics.areEqual(newContext.get(interceptorKey), oldContext.get(interceptorKey))) {
                    DispatchedCoroutine dispatched = new DispatchedCoroutine(continuation, newContext);
                    try {
                        // The block is created as a coroutine, wrapped by the new context's
                        // interceptor, and resumed with Unit, so its first step runs through that
                        // dispatcher.
                        DispatchedContinuationKt.resumeCancellableWith(IntrinsicsKt.intercepted(IntrinsicsKt.createCoroutineUnintercepted(dispatched, dispatched, block)), Unit.INSTANCE, null);
                    } catch (Throwable th) {
                        // If starting fails, the coroutine is first completed with the failure and
                        // then the exception is rethrown to this caller.
                        dispatched.resumeWith(ResultKt.createFailure(th));
                        throw th;
                    }
                    // 0 = undecided, 1 = suspended, 2 = already resumed
                    while (true) {
                        AtomicIntegerFieldUpdater updater = DispatchedCoroutine.DECISION;
                        int decision = updater.get(dispatched);
                        if (decision != 0) {
                            if (decision != 2) {
                                throw new IllegalStateException("Already suspended");
                            }
                            break;
                        }
                        // Winning the compare-and-set from 0 to 1 means the block has not
                        // finished, so this side suspends and resumes later. Otherwise the loop
                        // rereads the value, and a value of 2 means the result is already stored.
                        if (updater.compareAndSet(dispatched, 0, 1)) {
                            suspended = true;
                            break;
                        }
                    }
                    if (suspended) {
                        return CoroutineSingletons.COROUTINE_SUSPENDED;
                    }
                    // The block finished before this side could suspend, so its stored state is
                    // returned at once, and a failure is rethrown as its cause.
                    result = JobSupportKt.unboxState(dispatched.getState());
                    if (result instanceof CompletedExceptionally) {
                        throw ((CompletedExceptionally) result).cause;
                    }
                    return result;
                }
                // Only non-interceptor elements changed, so the block runs on this thread without
                // dispatch. Elements that carry thread-local state are still switched in for the
                // duration of the call.
                UndispatchedCoroutine undispatched = new UndispatchedCoroutine(continuation, newContext);
                CoroutineContext undispatchedContext = undispatched.context;
                // Installs the new context's thread-local values and keeps the previous ones, so
                // that restoreThreadContext can put them back.
                Object previousState = ThreadContextKt.updateThreadContext(undispatchedContext, null);
                try {
                    result = runBodyAndResume(undispatched, undispatched, block);
                } finally {
                    // Restoring in finally keeps the caller's thread-local values even when the
                    // block throws.
                    ThreadContextKt.restoreThreadContext(undispatchedContext, previousState);
                }
            }
            return result;
        } catch (Throwable th) {
            // Any throwable, checked or not, is rethrown unchanged even though the method declares
            // no checked exceptions.
            throw sneakyThrow(th);
        }
    }

    /**
     * Walks a buffer of SEI messages from its position to its limit, and for each message that
     * passes the caption checks writes cc data to every output at timeUs.
     */
    public static void parseSeiMessages(long timeUs, ParsableByteArray data, TrackOutput[] outputs) {
        while (true) {
            // Each message needs at least a type byte and a size byte, so one or no remaining
            // bytes ends the walk, and a single trailing byte is left unread.
            if (data.limit - data.position <= 1) {
                return;
            }
            // The type is the sum of its bytes, read until one is not 255, so the bytes FF FF 03
            // give 255 + 255 + 3 = 513. Running out of bytes mid-field gives -1.
            int payloadType = 0;
            int typeByte;
            do {
                if (data.limit - data.position == 0) {
                    payloadType = -1;
                    break;
                }
                typeByte = data.readUnsignedByte();
                payloadType += typeByte;
            } while (typeByte == 255);
            // The size uses the same coding, so the bytes FF 05 give 260, and it is also -1 when
            // the buffer runs out.
            int payloadSize = 0;
            int sizeByte;
            do {
                if (data.limit - data.position == 0) {
                    payloadSize = -1;
                    break;
                }
                sizeByte = data.readUnsignedByte();
                payloadSize += sizeByte;
            } while (sizeByte == 255);
            int payloadStart = data.position;
            int nextPosition = payloadStart + payloadSize;
            // When the size could not be read, or the payload would run past the limit (for
            // example a size of 12 with 10 bytes left), the rest of the buffer is dropped, and the
            // next check of the outer loop ends the walk.
            if (payloadSize == -1 || payloadSize > data.limit - payloadStart) {
                Log.w("CeaUtil", "Skipping remainder of malformed SEI NAL unit.");
                nextPosition = data.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = data.readUnsignedByte();
                int providerCode = data.readUnsignedShort();
                // The 4-byte identifier is present only for provider 49, and provider 47 instead
                // has one extra byte skipped after the type code. Both keep the read position on
                // the cc flags byte that consumeCcData expects.
                int userIdentifier = providerCode == 49 ? data.readInt() : 0;
                int userDataTypeCode = data.readUnsignedByte();
                if (providerCode == 47) {
                    data.skipBytes(1);
                }
                // A payload is caption data only when the country, provider and type code all
                // match. Provider 49 must also carry the expected identifier.
                boolean isCaptionData = countryCode == 181 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    isCaptionData &= userIdentifier == 1195456820;
                }
                if (isCaptionData) {
                    consumeCcData(timeUs, data, outputs);
                }
            }
            // The next message begins at payload start plus payload size, however many bytes
            // consumeCcData read, so a short or partly read payload cannot shift later messages.
            data.setPosition(nextPosition);
        }
    }

    /**
     * Reads the adaptation-field clock value of the packet at position, but only when that packet
     * has the given pid. It moves data's position and returns the sentinel whenever a check fails.
     */
    public static long readPcrFromPacket(ParsableByteArray data, int position, int pid) {
        data.setPosition(position);
        // At least 5 bytes are needed: the 4-byte header plus the adaptation-field length byte.
        if (data.limit - data.position >= 5) {
            int header = data.readInt();
            // The checks require bit 23 of the header to be clear, bits 8 to 20 to equal pid, bit
            // 5 to be set, a length of at least 7, seven bytes left, and bit 4 set in the flags
            // byte. Because && short-circuits, each extra byte is read only after the earlier
            // checks pass.
            if ((8388608 & header) == 0 && (8191 & (header >> 8)) == pid && (header & 32) != 0 && data.readUnsignedByte() >= 7 && data.limit - data.position >= 7 && (data.readUnsignedByte() & 16) == 16) {
                byte[] timestampBytes = new byte[6];
                data.readBytes(timestampBytes, 0, 6);
                // Builds a 33-bit value from 4 full bytes plus the top bit of the fifth. For
                // example, the bytes 00 00 00 01 80 give (1 << 1) | (0x80 >> 7) = 3.
                return (timestampBytes[0] & 255L) << 25 | (timestampBytes[1] & 255L) << 17 | (timestampBytes[2] & 255L) << 9 | (timestampBytes[3] & 255L) << 1 | ((timestampBytes[4] & 255L) >> 7);
            }
        }
        // This is the "no value" sentinel, the same one that consumeCcData passes to
        // Assertions.checkState as a failed check.
        return -9223372036854775807L;
    }

    /**
     * Reads the cc flags byte at the current position and, when its data flag is set, writes the
     * same cc bytes as one sample to each output.
     */
    public static void consumeCcData(long timeUs, ParsableByteArray data, TrackOutput[] outputs) {
        int flags = data.readUnsignedByte();
        // Bit 6 (value 64) must be set, and otherwise only the flags byte is consumed and nothing
        // is written.
        if ((flags & 64) != 0) {
            // The low 5 bits give the count of 3-byte entries, so flags 0x43 give a count of 3 and
            // a sample of 9 bytes.
            int ccCount = flags & 31;
            data.skipBytes(1);
            int dataStart = data.position;
            int length = outputs.length;
            for (int index = 0; index < length; index++) {
                int sampleSize = ccCount * 3;
                TrackOutput output = outputs[index];
                // Rewinding to dataStart for each output makes every output receive the identical
                // bytes, not consecutive slices.
                data.setPosition(dataStart);
                output.sampleData(sampleSize, data);
                Assertions.checkState(timeUs != -9223372036854775807L);
                output.sampleMetadata(timeUs, 1, sampleSize, 0, null);
            }
        }
    }

    /**
     * Appends each element of iterable to sb, separated by separator, adding no separator before
     * the first element or after the last. For example, ["a", 1, "b"] joined with ", " gives "a,
     * 1, b".
     */
    public static final void appendJoined(StringBuilder sb, Iterable iterable, String separator) {
        try {
            Iterator it = iterable.iterator();
            // An empty iterable appends nothing. A null element reaches toString() and throws a
            // NullPointerException.
            if (it.hasNext()) {
                Object first = it.next();
                // The nested loops all produce the same output: CharSequence elements are appended
                // as they are and other elements through toString(), so the branch taken only
                // changes which loop finishes the walk.
                if (first instanceof CharSequence) {
                    ((Appendable) sb).append((CharSequence) first);
                    while (it.hasNext()) {
                        ((Appendable) sb).append((CharSequence) separator);
                        Object element = it.next();
                        if (element instanceof CharSequence) {
                            ((Appendable) sb).append((CharSequence) element);
                        } else {
                            ((Appendable) sb).append((CharSequence) element.toString());
                            while (it.hasNext()) {
                                ((Appendable) sb).append((CharSequence) separator);
                                Object rest = it.next();
                                if (rest instanceof CharSequence) {
                                    ((Appendable) sb).append((CharSequence) rest);
                                } else {
                                    ((Appendable) sb).append((CharSequence) rest.toString());
                                }
                            }
                            return;
                        }
                    }
                    return;
                }
                ((Appendable) sb).append((CharSequence) first.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append((CharSequence) separator);
                    Object element = it.next();
                    if (element instanceof CharSequence) {
                        ((Appendable) sb).append((CharSequence) element);
                    } else {
                        ((Appendable) sb).append((CharSequence) element.toString());
                        while (it.hasNext()) {
                            ((Appendable) sb).append((CharSequence) separator);
                            Object rest = it.next();
                            if (rest instanceof CharSequence) {
                                ((Appendable) sb).append((CharSequence) rest);
                            } else {
                                ((Appendable) sb).append((CharSequence) rest.toString());
                            }
                        }
                        return;
                    }
                }
            }
        } catch (IOException e) {
            // The append calls are made through Appendable, which declares IOException, although a
            // StringBuilder never throws it; any such exception is turned into an AssertionError.
            throw new AssertionError(e);
        }
    }

    /**
     * Peeks MP4-style atoms from the input's peek position and returns null on success or the
     * SniffFailure that applies. It peeks without reading, so the input's read position does not
     * move.
     */
    public static SniffFailure probeMp4(ExtractorInput input, boolean fragmented, boolean acceptHeic) {
        long inputLength = input.getLength();
        // The search window is the first 4096 bytes, or the whole input if it is shorter and its
        // length is known, so an input of unknown length gets 4096 and a 1000-byte input gets
        // 1000.
        int bytesToSearch = (inputLength == -1 || inputLength > 4096) ? 4096 : (int) inputLength;
        ParsableByteArray buffer = new ParsableByteArray(64);
        int bytesSearched = 0;
        boolean isFragmented = false;
        boolean foundGoodFileType = false;
        while (bytesSearched < bytesToSearch) {
            // Each iteration peeks the 8-byte header, a 32-bit size and a 32-bit type. A clean end
            // of input before a header ends the walk instead of failing.
            buffer.reset(8);
            if (!input.peekFully(buffer.data, 0, 8, true)) {
                break;
            }
            long atomSize = buffer.readUnsignedInt();
            int atomType = buffer.readInt();
            int headerSize = 16;
            // A size of 1 means a 64-bit size follows in the next 8 bytes, which makes a 16-byte
            // header.
            if (atomSize == 1) {
                input.peekFully(buffer.data, 8, 8);
                buffer.setLimit(16);
                atomSize = buffer.readLong();
            } else {
                // A size of 0 means the atom runs to the end of the input. For example, with a
                // peek position of 208 after the header and a length of 1000, the size is 1000 -
                // 208 + 8 = 800. If the length is unknown it stays 0 and fails the check below.
                if (atomSize == 0) {
                    long endPosition = input.getLength();
                    if (endPosition != -1) {
                        atomSize = (endPosition - input.getPeekPosition()) + 8;
                    }
                }
                headerSize = 8;
            }
            // An atom smaller than its own header cannot be walked, so probing fails with
            // AtomSizeTooSmallSniffFailure.
            if (atomSize < headerSize) {
                return new AtomSizeTooSmallSniffFailure();
            }
            // Only the header counts as searched here, because a moov atom's data is not skipped:
            // its children are walked next.
            bytesSearched += headerSize;
            // moov: extend the search over its children
            if (atomType == 1836019574) {
                // Growing the window by the moov size lets the walk reach its children, clamped so
                // it never goes past a known input length.
                bytesToSearch += (int) atomSize;
                if (inputLength != -1 && bytesToSearch > inputLength) {
                    bytesToSearch = (int) inputLength;
                }
                continue;
            }
            // moof or mvex
            if (atomType == 1836019558 || atomType == 1836475768) {
                isFragmented = true;
                break;
            }
            // mdat
            foundGoodFileType |= atomType == 1835295092;
            // An atom whose data would reach the window's end stops the walk unread. For example,
            // 16 bytes searched plus a 5000-byte atom with an 8-byte header gives 5008, which is
            // at least 4096.
            if ((bytesSearched + atomSize) - headerSize >= bytesToSearch) {
                break;
            }
            // The cast is safe here because the check above keeps the data size below the window,
            // which is an int.
            int atomDataSize = (int) (atomSize - headerSize);
            bytesSearched += atomDataSize;
            // ftyp
            if (atomType == 1718909296) {
                // ftyp data must hold at least a major brand and a 4-byte minor version.
                if (atomDataSize < 8) {
                    return new AtomSizeTooSmallSniffFailure();
                }
                buffer.reset(atomDataSize);
                input.peekFully(buffer.data, 0, atomDataSize);
                // The non-short-circuit | makes readInt run every time, so skipBytes(4) always
                // lands on the first compatible brand. A mdat seen earlier also counts as a match.
                boolean brandFound = isSupportedBrand(buffer.readInt(), acceptHeic) | foundGoodFileType;
                buffer.skipBytes(4);
                // Trailing bytes that do not fill 4 are ignored, so 16 data bytes leave 8 after
                // the major brand and version, which gives 2 compatible brands.
                int compatibleBrandsCount = (buffer.limit - buffer.position) / 4;
                int[] compatibleBrands;
                // The loop stops at the first supported compatible brand. When none matches, every
                // brand has been read, so the failure carries the full list.
                if (!brandFound && compatibleBrandsCount > 0) {
                    compatibleBrands = new int[compatibleBrandsCount];
                    for (int index = 0; index < compatibleBrandsCount; index++) {
                        compatibleBrands[index] = buffer.readInt();
                        if (isSupportedBrand(compatibleBrands[index], acceptHeic)) {
                            brandFound = true;
                            break;
                        }
                    }
                } else {
                    // The array stays null when a brand already matched or when there are no
                    // compatible brands. In that second case UnsupportedBrandsSniffFailure receives
                    // null.
                    compatibleBrands = null;
                }
                if (!brandFound) {
                    return new UnsupportedBrandsSniffFailure(compatibleBrands);
                }
                // A matched ftyp marks the file as good, and its data was peeked above, so no
                // advance is needed.
                foundGoodFileType = true;
            } else if (atomDataSize != 0) {
                // Atoms other than ftyp have their data skipped by moving the peek position past
                // it.
                input.advancePeekPosition(atomDataSize);
            }
        }
        // The order of checks sets the result: NoDeclaredBrandSniffFailure when no good file type was
        // seen, then IncorrectFragmentationSniffFailure when the fragmented flag disagrees with what
        // was found, and null only when both checks pass.
        if (!foundGoodFileType) {
            return NoDeclaredBrandSniffFailure.INSTANCE;
        }
        if (fragmented != isFragmented) {
            return isFragmented ? IncorrectFragmentationSniffFailure.FILE_FRAGMENTED
                    : IncorrectFragmentationSniffFailure.FILE_NOT_FRAGMENTED;
        }
        return null;
    }

    /**
     * Reads a frame header from data's position and returns true only if every field agrees with
     * streamInfo and the trailing CRC byte matches. data is advanced even on failure.
     */
    public static boolean checkAudioFrameHeader(ParsableByteArray data, FlacStreamMetadata streamInfo, int frameStartMarker, SampleNumberHolder sampleNumberHolder) {
        int frameStartPosition = data.position;
        long header = data.readUnsignedInt();
        // The whole upper 16 bits must equal frameStartMarker, so the marker passed in must
        // already carry the block-size strategy bit.
        long marker = header >>> 16;
        if (marker != frameStartMarker) {
            return false;
        }
        // The lowest bit of the marker selects a variable block size, in which case the coded
        // number counts samples instead of frames.
        boolean variableBlockSize = (marker & 1) == 1;
        // Bits 4 to 7 give the channel assignment. Values 0 to 7 must equal channels - 1, so
        // stereo needs 1. Values 8 to 10 are allowed only when the stream has 2 channels, and 11
        // to 15 are rejected.
        int channelAssignment = (int) ((header >> 4) & 15);
        if (channelAssignment <= 7 ? channelAssignment == streamInfo.channels - 1 : channelAssignment <= 10 && streamInfo.channels == 2) {
            int sampleSizeKey = (int) ((header >> 1) & 7);
            // A sample-size key of 0 accepts any size, and any other key must match the stream's
            // lookup key. Bit 0 of the header must be clear.
            if ((sampleSizeKey == 0 || sampleSizeKey == streamInfo.bitsPerSampleLookupKey) && (header & 1) != 1) {
                boolean sampleNumberRead = false;
                long sampleNumber = 0;
                try {
                    // A malformed variable-length number throws NumberFormatException, which
                    // leaves sampleNumberRead false, so the method returns false.
                    sampleNumber = data.readUtf8EncodedLong();
                    sampleNumberRead = true;
                } catch (NumberFormatException ignored) {
                }
                if (sampleNumberRead) {
                    // The holder is written before the remaining checks, so it can change even
                    // when the method returns false. With a fixed block size, frame 10 and a
                    // 4096-sample maximum give 40960.
                    sampleNumberHolder.sampleNumber = variableBlockSize ? sampleNumber : sampleNumber * streamInfo.maxBlockSizeSamples;
                    // The block-size key is taken from bits 12 to 15. Keys 6 and 7 read extra
                    // bytes here, which must come before any sample-rate bytes and the CRC byte.
                    int blockSize = resolveBlockSize((int) ((header >> 12) & 15), data);
                    if (blockSize != -1 && blockSize <= streamInfo.maxBlockSizeSamples) {
                        // Rate key 0 skips the check, and keys 1 to 11 must equal the stream's
                        // lookup key. Key 12 reads one byte in kHz, 13 reads two bytes in Hz, 14
                        // reads two bytes in tens of Hz, and 15 is rejected. For example, key 14
                        // with a value of 4410 must give 44100.
                        int sampleRateKey = (int) ((header >> 8) & 15);
                        if (sampleRateKey != 0) {
                            if (sampleRateKey <= 11) {
                                if (sampleRateKey != streamInfo.sampleRateLookupKey) {
                                    return false;
                                }
                            } else {
                                int sampleRate = streamInfo.sampleRate;
                                if (sampleRateKey == 12) {
                                    if (data.readUnsignedByte() * 1000 != sampleRate) {
                                        return false;
                                    }
                                } else {
                                    if (sampleRateKey > 14) {
                                        return false;
                                    }
                                    int rateValue = data.readUnsignedShort();
                                    if ((sampleRateKey == 14 ? rateValue * 10 : rateValue) != sampleRate) {
                                        return false;
                                    }
                                }
                            }
                        }
                        // The CRC byte follows all optional fields, so its offset is position - 1,
                        // and the checksum runs from the frame start up to just before it.
                        int expectedCrc = data.readUnsignedByte();
                        int position = data.position;
                        byte[] bytes = data.data;
                        int crcEnd = position - 1;
                        // CRC-8 over the header bytes, excluding the CRC byte itself
                        int crc = 0;
                        for (; frameStartPosition < crcEnd; frameStartPosition++) {
                            // The mask binds before the XOR, so each signed byte is first turned
                            // into 0 to 255 and then mixed into the running value for the table
                            // lookup.
                            int tableIndex = crc ^ bytes[frameStartPosition] & 0xff;
                            crc = Crc8.TABLE[tableIndex];
                        }
                        if (expectedCrc == crc) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Reads 4 bytes as a big-endian signed number with 2 integer bits and 30 fraction bits,
     * whatever order the buffer is set to, so 0x40000000 gives 1.0 and 0xC0000000 gives -1.0.
     */
    public static double readFixed2_30(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        // The mask on the top byte keeps its sign bits, so values with the top bit set come out
        // negative.
        return (bytes[0] << 24 & ~0xffffff | bytes[1] << 16 & 0xff0000 | 0xff00 & bytes[2] << 8 | bytes[3] & 0xff) / 1073741824.0d;
    }

    /**
     * Maps a 4-bit block-size key to a sample count, reading 1 or 2 extra bytes for keys 6 and 7.
     * Key 0 gives -1, which the caller treats as invalid.
     */
    public static int resolveBlockSize(int blockSizeKey, ParsableByteArray data) {
        switch (blockSizeKey) {
            case 1:
                return 192;
            case 2:
            case 3:
            case 4:
            case 5:
                // Keys 2 to 5 double from 576, so key 4 gives 576 << 2 = 2304.
                return 576 << (blockSizeKey - 2);
            case 6:
                // Keys 6 and 7 store the size minus one, so an 8-bit value covers 1 to 256 and a
                // 16-bit value covers 1 to 65536.
                return data.readUnsignedByte() + 1;
            case 7:
                return data.readUnsignedShort() + 1;
            case 8:
            case 9:
            case 10:
            case 11:
            case 12:
            case 13:
            case 14:
            case 15:
                // Keys 8 to 15 double from 256, so key 8 gives 256 and key 15 gives 32768.
                return 256 << (blockSizeKey - 8);
            default:
                return -1;
        }
    }

    /**
     * Logs message at error level together with the exception's stack trace, under a fixed tag.
     */
    public static void logOmidError(String message, Exception exception) {
        co1.a.booleanValue();
        Log.e("OMIDLIB", message, exception);
    }

    /**
     * Registers a callback built from message on target through Futures.addCallback and returns at
     * once without waiting for the future.
     */
    public static void reportError(ListenableFuture<?> target, String message) {
        Futures.addCallback(target, new x70(message, 0), w70.f);
    }

    /**
     * Same byte assembly as readFixed2_30 but with 16 fraction bits, so 0x00018000 gives 1.5.
     */
    public static double readFixed16_16(ByteBuffer byteBuffer) {
        byte[] bytes = new byte[4];
        byteBuffer.get(bytes);
        return (bytes[0] << 24 & ~0xffffff | bytes[1] << 16 & 0xff0000 | 0xff00 & bytes[2] << 8 | bytes[3] & 0xff) / 65536.0d;
    }

    /**
     * Returns true for any brand whose upper 24 bits match the fixed prefix. Otherwise it makes a
     * linear search of supportedBrands, except that one brand is accepted at once when acceptHeic
     * is set.
     */
    public static boolean isSupportedBrand(int brand, boolean acceptHeic) {
        // any "3gp" brand
        if (brand >>> 8 == 3368816) {
            return true;
        }
        // This brand is accepted at once only when acceptHeic is set. Otherwise it must still
        // appear in supportedBrands.
        if (brand == 1751476579) {
            if (acceptHeic) {
                return true;
            }
            brand = 1751476579;
        }
        for (int supportedBrand : supportedBrands) {
            if (supportedBrand == brand) {
                return true;
            }
        }
        return false;
    }

    /**
     * Reads 4 bytes in the buffer's byte order and returns them as a value from 0 to 4294967295.
     */
    public static long readUnsignedInt(ByteBuffer byteBuffer) {
        long value = byteBuffer.getInt();
        // A negative int is moved up by 2^32, so -1 becomes 4294967295.
        return value < 0 ? value + 4294967296L : value;
    }

    /**
     * Reads a high word and then a low word, and fails when the high word has its top bit set,
     * because the result would not fit in a signed long. For example, a high word of 1 and a low
     * word of 2 give 4294967298.
     */
    public static long readUnsignedLong(ByteBuffer byteBuffer) {
        long high = (readUnsignedInt(byteBuffer) << 32) + 0;
        if (high >= 0) {
            return readUnsignedInt(byteBuffer) + high;
        }
        throw new RuntimeException("I don't know how to deal with UInt64! long is not sufficient and I don't want to use BigInt");
    }

    /**
     * Generic erasure makes the cast unchecked, so any throwable escapes unchanged without being
     * declared. The method never returns normally, and its return type lets callers write throw
     * sneakyThrow(th).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
