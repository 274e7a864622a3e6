/*
 * Holds typed references to the views of one detail-screen layout, built either by inflating that
 * layout or by finding each view in a tree that already exists. The one-argument inflate delegates
 * to the three-argument inflate, which inflates the layout resource, attaches it to the parent if
 * asked, and passes the tree to bind. That makes bind the one place where views are resolved. bind
 * looks up each required id in a fixed order and constructs the binding only after every lookup
 * has succeeded. Callers therefore get either an object whose fields are all non-null, or a
 * NullPointerException naming the first id that was not found.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ixsalin.iptv.android.views.LiveHorizontalGridView;
import com.socialmaster.purple.R;

/**
 * Implements ViewBinding so that code written against that interface can reach the root through
 * getRoot. Every public field is final and is set once by the constructor, so an instance stays
 * tied to the view tree it was built from. Binding another tree takes a new call to bind or
 * inflate.
 */
public final class MovieSeriesDetailBinding implements ViewBinding {
    /**
     * The layout's top-level view. bind casts the view it receives to FrameLayout only after all
     * child lookups succeed, so a root of any other type fails with ClassCastException at that
     * point rather than at the first lookup.
     */
    @NonNull
    public final FrameLayout root;

    /**
     * Bound to R.id.browse_row_container, the first id that bind looks up. If it is absent, the
     * error names this id even when later ids are missing too.
     */
    @NonNull
    public final ConstraintLayout browseRowContainer;

    /**
     * Bound to R.id.browse_row_fragment. The local variable in bind has this type, so a view of
     * another class under the same id fails with ClassCastException at that assignment instead of
     * being reported as missing.
     */
    @NonNull
    public final FragmentContainerView browseRowFragment;

    /**
     * Bound to R.id.cl_btn_add_favourite. The id prefix reads cl but the field type is
     * LinearLayoutCompat, and the type is what the layout must match.
     */
    @NonNull
    public final LinearLayoutCompat addFavouriteButton;

    /**
     * Bound to R.id.cl_btn_remove_favourite, with the same LinearLayoutCompat type as the add
     * counterpart. Both are required, so the layout must contain both views even if only one is
     * shown at a time.
     */
    @NonNull
    public final LinearLayoutCompat removeFavouriteButton;

    /**
     * Bound to R.id.clControlDes; the field name drops the id's cl prefix.
     */
    @NonNull
    public final ConstraintLayout controlDes;

    @NonNull
    public final FrameLayout frameBack;

    @NonNull
    public final FrameLayout frameFavourite;

    /**
     * Bound to R.id.glSeparator. The three guidelines are looked up in a row, so a missing one
     * stops bind before any view after it is looked up.
     */
    @NonNull
    public final Guideline separator;

    /**
     * Bound to R.id.glSeparator1.
     */
    @NonNull
    public final Guideline separator1;

    /**
     * Bound to R.id.glSeparator2.
     */
    @NonNull
    public final Guideline separator2;

    /**
     * Bound to R.id.hgSeason and typed as the custom LiveHorizontalGridView, so the layout must
     * declare that class, or a subclass of it, under this id.
     */
    @NonNull
    public final LiveHorizontalGridView seasonGrid;

    /**
     * Bound to R.id.image_backdrop.
     */
    @NonNull
    public final ImageView backdropImage;

    /**
     * Bound to R.id.iv_favourite.
     */
    @NonNull
    public final ImageView favouriteIcon;

    /**
     * Bound to R.id.iv_poster.
     */
    @NonNull
    public final ImageView posterImage;

    @NonNull
    public final LinearLayout castLayout;

    @NonNull
    public final LinearLayout directedByLayout;

    @NonNull
    public final LinearLayout durationLayout;

    @NonNull
    public final LinearLayout genreLayout;

    /**
     * Bound to R.id.ll_main but typed ConstraintLayout, unlike the other ll_ ids, which map to
     * LinearLayout or LinearLayoutCompat. The type, not the prefix, decides what the layout must
     * declare.
     */
    @NonNull
    public final ConstraintLayout mainLayout;

    /**
     * Bound to R.id.llMovieInfo.
     */
    @NonNull
    public final LinearLayout movieInfoLayout;

    /**
     * Bound to R.id.llPlay as a LinearLayoutCompat. Its id differs by one letter from llPlays,
     * which backs playsLayout with a plain LinearLayout, so take care to keep the two apart.
     */
    @NonNull
    public final LinearLayoutCompat playButton;

    /**
     * Bound to R.id.llPlays; see playButton for how the two ids differ.
     */
    @NonNull
    public final LinearLayout playsLayout;

    @NonNull
    public final LinearLayout plotLayout;

    @NonNull
    public final LinearLayout releaseDateLayout;

    /**
     * Bound to R.id.ll_series_btn.
     */
    @NonNull
    public final LinearLayout seriesButtonLayout;

    /**
     * Bound to R.id.llTrailer as a LinearLayoutCompat, matching the type used for playButton.
     */
    @NonNull
    public final LinearLayoutCompat trailerButton;

    /**
     * Bound to R.id.pb.
     */
    @NonNull
    public final ProgressBar progressBar;

    /**
     * Bound to R.id.preview_title and typed ImageView, not TextView.
     */
    @NonNull
    public final ImageView previewTitleImage;

    /**
     * Bound to R.id.rb.
     */
    @NonNull
    public final RatingBar ratingBar;

    /**
     * Each field from here through releaseDateText is bound to the tv_ id whose suffix matches its
     * name. For example, playWithCastText uses R.id.tv_btn_playwithcast and directedByText uses
     * R.id.tv_directedBy.
     */
    @NonNull
    public final TextView addFavouriteText;

    @NonNull
    public final TextView episodesButtonText;

    @NonNull
    public final TextView playButtonText;

    @NonNull
    public final TextView playWithCastText;

    @NonNull
    public final TextView removeFavouriteText;

    @NonNull
    public final TextView seasonsButtonText;

    @NonNull
    public final TextView trailerButtonText;

    @NonNull
    public final TextView castText;

    @NonNull
    public final TextView descriptionText;

    @NonNull
    public final TextView directedByText;

    @NonNull
    public final TextView durationText;

    /**
     * Bound to R.id.tv_error. Like every other field it is required, so the layout must contain it
     * even on screens where no error is shown.
     */
    @NonNull
    public final TextView errorText;

    @NonNull
    public final TextView genreText;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView plotText;

    @NonNull
    public final TextView releaseDateText;

    /**
     * The label fields are bound to ids spelled txt_lable_*, for example R.id.txt_lable_cast. Any
     * id renamed in the layout must be renamed here too, or bind stops at that lookup.
     */
    @NonNull
    public final TextView castLabel;

    @NonNull
    public final TextView directorLabel;

    @NonNull
    public final TextView durationLabel;

    @NonNull
    public final TextView genreLabel;

    @NonNull
    public final TextView plotLabel;

    /**
     * Bound to R.id.txt_lable_rdate, whose short suffix does not match the field name.
     */
    @NonNull
    public final TextView releaseDateLabel;

    public MovieSeriesDetailBinding(@NonNull FrameLayout root,
            @NonNull ConstraintLayout browseRowContainer, @NonNull FragmentContainerView browseRowFragment,
            @NonNull LinearLayoutCompat addFavouriteButton, @NonNull LinearLayoutCompat removeFavouriteButton,
            @NonNull ConstraintLayout controlDes, @NonNull FrameLayout frameBack,
            @NonNull FrameLayout frameFavourite, @NonNull Guideline separator,
            @NonNull Guideline separator1, @NonNull Guideline separator2,
            @NonNull LiveHorizontalGridView seasonGrid, @NonNull ImageView backdropImage,
            @NonNull ImageView favouriteIcon, @NonNull ImageView posterImage,
            @NonNull LinearLayout castLayout, @NonNull LinearLayout directedByLayout,
            @NonNull LinearLayout durationLayout, @NonNull LinearLayout genreLayout,
            @NonNull ConstraintLayout mainLayout, @NonNull LinearLayout movieInfoLayout,
            @NonNull LinearLayoutCompat playButton, @NonNull LinearLayout playsLayout,
            @NonNull LinearLayout plotLayout, @NonNull LinearLayout releaseDateLayout,
            @NonNull LinearLayout seriesButtonLayout, @NonNull LinearLayoutCompat trailerButton,
            @NonNull ProgressBar progressBar, @NonNull ImageView previewTitleImage,
            @NonNull RatingBar ratingBar, @NonNull TextView addFavouriteText,
            @NonNull TextView episodesButtonText, @NonNull TextView playButtonText,
            @NonNull TextView playWithCastText, @NonNull TextView removeFavouriteText,
            @NonNull TextView seasonsButtonText, @NonNull TextView trailerButtonText,
            @NonNull TextView castText, @NonNull TextView descriptionText,
            @NonNull TextView directedByText, @NonNull TextView durationText,
            @NonNull TextView errorText, @NonNull TextView genreText,
            @NonNull TextView nameText, @NonNull TextView plotText,
            @NonNull TextView releaseDateText, @NonNull TextView castLabel,
            @NonNull TextView directorLabel, @NonNull TextView durationLabel,
            @NonNull TextView genreLabel, @NonNull TextView plotLabel,
            @NonNull TextView releaseDateLabel) {
        this.root = root;
        this.browseRowContainer = browseRowContainer;
        this.browseRowFragment = browseRowFragment;
        this.addFavouriteButton = addFavouriteButton;
        this.removeFavouriteButton = removeFavouriteButton;
        this.controlDes = controlDes;
        this.frameBack = frameBack;
        this.frameFavourite = frameFavourite;
        this.separator = separator;
        this.separator1 = separator1;
        this.separator2 = separator2;
        this.seasonGrid = seasonGrid;
        this.backdropImage = backdropImage;
        this.favouriteIcon = favouriteIcon;
        this.posterImage = posterImage;
        this.castLayout = castLayout;
        this.directedByLayout = directedByLayout;
        this.durationLayout = durationLayout;
        this.genreLayout = genreLayout;
        this.mainLayout = mainLayout;
        this.movieInfoLayout = movieInfoLayout;
        this.playButton = playButton;
        this.playsLayout = playsLayout;
        this.plotLayout = plotLayout;
        this.releaseDateLayout = releaseDateLayout;
        this.seriesButtonLayout = seriesButtonLayout;
        this.trailerButton = trailerButton;
        this.progressBar = progressBar;
        this.previewTitleImage = previewTitleImage;
        this.ratingBar = ratingBar;
        this.addFavouriteText = addFavouriteText;
        this.episodesButtonText = episodesButtonText;
        this.playButtonText = playButtonText;
        this.playWithCastText = playWithCastText;
        this.removeFavouriteText = removeFavouriteText;
        this.seasonsButtonText = seasonsButtonText;
        this.trailerButtonText = trailerButtonText;
        this.castText = castText;
        this.descriptionText = descriptionText;
        this.directedByText = directedByText;
        this.durationText = durationText;
        this.errorText = errorText;
        this.genreText = genreText;
        this.nameText = nameText;
        this.plotText = plotText;
        this.releaseDateText = releaseDateText;
        this.castLabel = castLabel;
        this.directorLabel = directorLabel;
        this.durationLabel = durationLabel;
        this.genreLabel = genreLabel;
        this.plotLabel = plotLabel;
        this.releaseDateLabel = releaseDateLabel;
    }

    /**
     * Returns the same object held in root, typed as FrameLayout, which narrows the View return
     * type declared by ViewBinding.
     */
    @NonNull
    @Override
    public FrameLayout getRoot() {
        return root;
    }

    /**
     * Inflates with no parent, so the root gets no LayoutParams from a container and is attached
     * nowhere. The caller must add it to a hierarchy later.
     */
    @NonNull
    public static MovieSeriesDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout and binds it. If attachToParent is true, parent must be non-null,
     * because it is used directly to add the new root.
     */
    @NonNull
    public static MovieSeriesDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent lets the inflater create LayoutParams of the parent's type for the root.
        // Passing false keeps inflate returning the new root rather than parent, which bind needs
        // to find the child ids under it.
        View root = inflater.inflate(R.layout.fragment_movie_series_detail_netflix, parent, false);
        // Attaching here, after inflation, has the same result as letting the inflater attach. The
        // returned binding still wraps the inflated root and not the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        // Any missing view raises its exception here, after the root may already have been added
        // to parent.
        return bind(root);
    }

    /**
     * rootView must be the root of this layout, a FrameLayout containing every required id. The
     * result is either fully bound or never returned.
     */
    @NonNull
    public static MovieSeriesDetailBinding bind(@NonNull View rootView) {
        // Each lookup records its id so a missing view can be reported by resource name.
        int id;
        // Every break leaves this block early, skipping the constructor call. So the return at the
        // end of the block is reached only when all lookups found a view, and falling out of the
        // block means id holds the id of the lookup that just failed.
        missingId: {
            // id is set before each lookup, not after. For example, if browse_row_fragment is the
            // first id absent, id holds R.id.browse_row_fragment at the break, and the later ids
            // are never searched.
            id = R.id.browse_row_container;
            // findChildViewById returns null when no view with the id exists under rootView. That
            // null is the only condition checked; a wrong view type shows up as a
            // ClassCastException instead.
            ConstraintLayout browseRowContainer = ViewBindings.findChildViewById(rootView, R.id.browse_row_container);
            if (browseRowContainer == null) {
                break missingId;
            }

            id = R.id.browse_row_fragment;
            FragmentContainerView browseRowFragment = ViewBindings.findChildViewById(rootView, R.id.browse_row_fragment);
            if (browseRowFragment == null) {
                break missingId;
            }

            id = R.id.cl_btn_add_favourite;
            LinearLayoutCompat addFavouriteButton = ViewBindings.findChildViewById(rootView, R.id.cl_btn_add_favourite);
            if (addFavouriteButton == null) {
                break missingId;
            }

            id = R.id.cl_btn_remove_favourite;
            LinearLayoutCompat removeFavouriteButton = ViewBindings.findChildViewById(rootView, R.id.cl_btn_remove_favourite);
            if (removeFavouriteButton == null) {
                break missingId;
            }

            id = R.id.clControlDes;
            ConstraintLayout controlDes = ViewBindings.findChildViewById(rootView, R.id.clControlDes);
            if (controlDes == null) {
                break missingId;
            }

            id = R.id.frame_back;
            FrameLayout frameBack = ViewBindings.findChildViewById(rootView, R.id.frame_back);
            if (frameBack == null) {
                break missingId;
            }

            id = R.id.frame_favourite;
            FrameLayout frameFavourite = ViewBindings.findChildViewById(rootView, R.id.frame_favourite);
            if (frameFavourite == null) {
                break missingId;
            }

            id = R.id.glSeparator;
            Guideline separator = ViewBindings.findChildViewById(rootView, R.id.glSeparator);
            if (separator == null) {
                break missingId;
            }

            id = R.id.glSeparator1;
            Guideline separator1 = ViewBindings.findChildViewById(rootView, R.id.glSeparator1);
            if (separator1 == null) {
                break missingId;
            }

            id = R.id.glSeparator2;
            Guideline separator2 = ViewBindings.findChildViewById(rootView, R.id.glSeparator2);
            if (separator2 == null) {
                break missingId;
            }

            // A lookup that fails this far in has already found the earlier views, but they are
            // dropped, because nothing is kept unless the whole chain succeeds.
            id = R.id.hgSeason;
            LiveHorizontalGridView seasonGrid = ViewBindings.findChildViewById(rootView, R.id.hgSeason);
            if (seasonGrid == null) {
                break missingId;
            }

            id = R.id.image_backdrop;
            ImageView backdropImage = ViewBindings.findChildViewById(rootView, R.id.image_backdrop);
            if (backdropImage == null) {
                break missingId;
            }

            id = R.id.iv_favourite;
            ImageView favouriteIcon = ViewBindings.findChildViewById(rootView, R.id.iv_favourite);
            if (favouriteIcon == null) {
                break missingId;
            }

            id = R.id.iv_poster;
            ImageView posterImage = ViewBindings.findChildViewById(rootView, R.id.iv_poster);
            if (posterImage == null) {
                break missingId;
            }

            id = R.id.ll_cast;
            LinearLayout castLayout = ViewBindings.findChildViewById(rootView, R.id.ll_cast);
            if (castLayout == null) {
                break missingId;
            }

            id = R.id.ll_directedBy;
            LinearLayout directedByLayout = ViewBindings.findChildViewById(rootView, R.id.ll_directedBy);
            if (directedByLayout == null) {
                break missingId;
            }

            id = R.id.ll_duration;
            LinearLayout durationLayout = ViewBindings.findChildViewById(rootView, R.id.ll_duration);
            if (durationLayout == null) {
                break missingId;
            }

            id = R.id.ll_genre;
            LinearLayout genreLayout = ViewBindings.findChildViewById(rootView, R.id.ll_genre);
            if (genreLayout == null) {
                break missingId;
            }

            id = R.id.ll_main;
            ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, R.id.ll_main);
            if (mainLayout == null) {
                break missingId;
            }

            id = R.id.llMovieInfo;
            LinearLayout movieInfoLayout = ViewBindings.findChildViewById(rootView, R.id.llMovieInfo);
            if (movieInfoLayout == null) {
                break missingId;
            }

            id = R.id.llPlay;
            LinearLayoutCompat playButton = ViewBindings.findChildViewById(rootView, R.id.llPlay);
            if (playButton == null) {
                break missingId;
            }

            id = R.id.llPlays;
            LinearLayout playsLayout = ViewBindings.findChildViewById(rootView, R.id.llPlays);
            if (playsLayout == null) {
                break missingId;
            }

            id = R.id.ll_plot;
            LinearLayout plotLayout = ViewBindings.findChildViewById(rootView, R.id.ll_plot);
            if (plotLayout == null) {
                break missingId;
            }

            id = R.id.ll_releaseDate;
            LinearLayout releaseDateLayout = ViewBindings.findChildViewById(rootView, R.id.ll_releaseDate);
            if (releaseDateLayout == null) {
                break missingId;
            }

            id = R.id.ll_series_btn;
            LinearLayout seriesButtonLayout = ViewBindings.findChildViewById(rootView, R.id.ll_series_btn);
            if (seriesButtonLayout == null) {
                break missingId;
            }

            id = R.id.llTrailer;
            LinearLayoutCompat trailerButton = ViewBindings.findChildViewById(rootView, R.id.llTrailer);
            if (trailerButton == null) {
                break missingId;
            }

            // From here on, the short ids pb and rb appear in the error message exactly as written
            // in the layout, so a report naming pb points to this lookup.
            id = R.id.pb;
            ProgressBar progressBar = ViewBindings.findChildViewById(rootView, R.id.pb);
            if (progressBar == null) {
                break missingId;
            }

            id = R.id.preview_title;
            ImageView previewTitleImage = ViewBindings.findChildViewById(rootView, R.id.preview_title);
            if (previewTitleImage == null) {
                break missingId;
            }

            id = R.id.rb;
            RatingBar ratingBar = ViewBindings.findChildViewById(rootView, R.id.rb);
            if (ratingBar == null) {
                break missingId;
            }

            id = R.id.tv_btn_add_favourite;
            TextView addFavouriteText = ViewBindings.findChildViewById(rootView, R.id.tv_btn_add_favourite);
            if (addFavouriteText == null) {
                break missingId;
            }

            id = R.id.tv_btn_episodes;
            TextView episodesButtonText = ViewBindings.findChildViewById(rootView, R.id.tv_btn_episodes);
            if (episodesButtonText == null) {
                break missingId;
            }

            id = R.id.tv_btn_play;
            TextView playButtonText = ViewBindings.findChildViewById(rootView, R.id.tv_btn_play);
            if (playButtonText == null) {
                break missingId;
            }

            id = R.id.tv_btn_playwithcast;
            TextView playWithCastText = ViewBindings.findChildViewById(rootView, R.id.tv_btn_playwithcast);
            if (playWithCastText == null) {
                break missingId;
            }

            id = R.id.tv_btn_remove_favourite;
            TextView removeFavouriteText = ViewBindings.findChildViewById(rootView, R.id.tv_btn_remove_favourite);
            if (removeFavouriteText == null) {
                break missingId;
            }

            id = R.id.tv_btn_seasons;
            TextView seasonsButtonText = ViewBindings.findChildViewById(rootView, R.id.tv_btn_seasons);
            if (seasonsButtonText == null) {
                break missingId;
            }

            id = R.id.tv_btn_trailer;
            TextView trailerButtonText = ViewBindings.findChildViewById(rootView, R.id.tv_btn_trailer);
            if (trailerButtonText == null) {
                break missingId;
            }

            id = R.id.tv_cast;
            TextView castText = ViewBindings.findChildViewById(rootView, R.id.tv_cast);
            if (castText == null) {
                break missingId;
            }

            id = R.id.tv_description;
            TextView descriptionText = ViewBindings.findChildViewById(rootView, R.id.tv_description);
            if (descriptionText == null) {
                break missingId;
            }

            id = R.id.tv_directedBy;
            TextView directedByText = ViewBindings.findChildViewById(rootView, R.id.tv_directedBy);
            if (directedByText == null) {
                break missingId;
            }

            id = R.id.tv_duration;
            TextView durationText = ViewBindings.findChildViewById(rootView, R.id.tv_duration);
            if (durationText == null) {
                break missingId;
            }

            // This is a required lookup like the rest. A layout variant without an error view
            // cannot be bound by this class.
            id = R.id.tv_error;
            TextView errorText = ViewBindings.findChildViewById(rootView, R.id.tv_error);
            if (errorText == null) {
                break missingId;
            }

            id = R.id.tv_genre;
            TextView genreText = ViewBindings.findChildViewById(rootView, R.id.tv_genre);
            if (genreText == null) {
                break missingId;
            }

            id = R.id.tv_name;
            TextView nameText = ViewBindings.findChildViewById(rootView, R.id.tv_name);
            if (nameText == null) {
                break missingId;
            }

            id = R.id.tv_plot;
            TextView plotText = ViewBindings.findChildViewById(rootView, R.id.tv_plot);
            if (plotText == null) {
                break missingId;
            }

            id = R.id.tv_releaseDate;
            TextView releaseDateText = ViewBindings.findChildViewById(rootView, R.id.tv_releaseDate);
            if (releaseDateText == null) {
                break missingId;
            }

            id = R.id.txt_lable_cast;
            TextView castLabel = ViewBindings.findChildViewById(rootView, R.id.txt_lable_cast);
            if (castLabel == null) {
                break missingId;
            }

            id = R.id.txt_lable_director;
            TextView directorLabel = ViewBindings.findChildViewById(rootView, R.id.txt_lable_director);
            if (directorLabel == null) {
                break missingId;
            }

            id = R.id.txt_lable_duration;
            TextView durationLabel = ViewBindings.findChildViewById(rootView, R.id.txt_lable_duration);
            if (durationLabel == null) {
                break missingId;
            }

            id = R.id.txt_lable_genre;
            TextView genreLabel = ViewBindings.findChildViewById(rootView, R.id.txt_lable_genre);
            if (genreLabel == null) {
                break missingId;
            }

            id = R.id.txt_lable_plot;
            TextView plotLabel = ViewBindings.findChildViewById(rootView, R.id.txt_lable_plot);
            if (plotLabel == null) {
                break missingId;
            }

            // This is the last lookup. Once it passes, all required children exist and only the
            // root cast below can still fail.
            id = R.id.txt_lable_rdate;
            TextView releaseDateLabel = ViewBindings.findChildViewById(rootView, R.id.txt_lable_rdate);
            if (releaseDateLabel == null) {
                break missingId;
            }

            // Casts rootView to FrameLayout here, after all child lookups. The argument order must
            // match the constructor parameters exactly, because many share a type and a swap would
            // compile silently.
            return new MovieSeriesDetailBinding((FrameLayout) rootView, browseRowContainer,
                    browseRowFragment, addFavouriteButton, removeFavouriteButton, controlDes,
                    frameBack, frameFavourite, separator, separator1,
                    separator2, seasonGrid, backdropImage, favouriteIcon,
                    posterImage, castLayout, directedByLayout, durationLayout,
                    genreLayout, mainLayout, movieInfoLayout, playButton,
                    playsLayout, plotLayout, releaseDateLayout, seriesButtonLayout,
                    trailerButton, progressBar, previewTitleImage, ratingBar,
                    addFavouriteText, episodesButtonText, playButtonText, playWithCastText,
                    removeFavouriteText, seasonsButtonText, trailerButtonText, castText,
                    descriptionText, directedByText, durationText, errorText,
                    genreText, nameText, plotText, releaseDateText,
                    castLabel, directorLabel, durationLabel, genreLabel,
                    plotLabel, releaseDateLabel);
        }
        // Reached only through a break. getResourceName returns the package:type/entry form, so a
        // missing tv_error gives a name ending in ":id/tv_error".
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing instead of returning null keeps the @NonNull promise of bind and both inflate
        // methods. The message names only the first missing id, so fixing it may reveal the next
        // one on the following run.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
