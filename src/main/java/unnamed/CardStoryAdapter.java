/*
 * RecyclerView adapter that shows UserProfile items in one of two layouts, chosen once by the
 * constructor's viewType byte: 0 gives a full profile card and any other value a compact story
 * tile. onCreateViewHolder inflates the matching layout and caches its child views in a holder.
 * onBindViewHolder then fills those views from the profile at the given position, loads the photo
 * with Glide, and attaches a ClickDispatcher built from this adapter and the user. Both methods
 * switch on the same final field, so the holder type one creates is the type the other casts to.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.app.myfriend.R;
import com.app.myfriend._app;

import java.util.ArrayList;

public final class CardStoryAdapter extends RecyclerView.Adapter {
    /**
     * Fixed layout mode for the whole adapter. The viewType argument that RecyclerView passes to
     * onCreateViewHolder is not used; this field decides instead.
     */
    public final byte viewType;
    /**
     * Untyped list read by position. Binding casts each element to UserProfile, so an element of
     * any other type fails with ClassCastException.
     */
    public final ArrayList items;
    public final ItemClickCallback listener;

    public CardStoryAdapter(ArrayList items, ItemClickCallback listener, byte viewType) {
        this.viewType = viewType;
        this.items = items;
        this.listener = listener;
    }

    public static void setTextOrHide(TextView textView, String value) {
        // Blank means null or whitespace only, so "  " hides the view. GONE removes the view from
        // layout, and the views around it close the gap. Text is set only when the view is shown,
        // so a hidden recycled view keeps its old text unseen.
        boolean hidden = value == null || value.trim().isEmpty();
        textView.setVisibility(hidden ? View.GONE : View.VISIBLE);
        if (!hidden) {
            textView.setText(value);
        }
    }

    @Override
    public final int getItemCount() {
        // Both modes count the same list, so the result is items.size() whatever the viewType.
        switch(this.viewType) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch(this.viewType) {
            case 0:
                CardViewHolder holder = (CardViewHolder)viewHolder;
                UserProfile user = (UserProfile)this.items.get(position);
                TextView nameTextView = holder.nameView;
                ImageView avatarImageView = holder.photoView;
                View itemView = holder.itemView;
                nameTextView.setText(user.getDisplayName());
                String gender = String.valueOf(user.gender);
                if (gender == null) {
                    gender = "";
                } else {
                    gender = gender.trim();
                }

                int genderDrawable;
                // The gender number, as text, picks the icon. 1, 2 and 3 have their own drawables,
                // and every other value, including 0, falls back to g_no.
                switch(gender) {
                    case "1":
                        genderDrawable = R.drawable.g_male;
                        break;
                    case "2":
                        genderDrawable = R.drawable.g_female;
                        break;
                    case "3":
                        genderDrawable = R.drawable.g_couple;
                        break;
                    default:
                        genderDrawable = R.drawable.g_no;
                }

                Drawable genderIcon = nameTextView.getContext().getDrawable(genderDrawable);
                if (genderIcon != null) {
                    // mutate separates this drawable's state from other drawables loaded from the
                    // same resource before it is sized and attached.
                    Drawable tintedGender = genderIcon.mutate();
                    int iconSize = _app.dpToPx(20.0F);
                    // setCompoundDrawablesRelative uses the bounds the drawable already has, so a
                    // 20 dp square is set first. The icon then sits at the end side of the name
                    // with 6 dp padding.
                    tintedGender.setBounds(0, 0, iconSize, iconSize);
                    nameTextView.setCompoundDrawablesRelative(null, null, tintedGender, null);
                    nameTextView.setCompoundDrawablePadding(_app.dpToPx(6.0F));
                }

                View onlineBadge = holder.onlineView;
                int badgeVisibility = user.online ? View.VISIBLE : View.GONE;
                onlineBadge.setVisibility(badgeVisibility);
                TextView placeTextView = holder.placeView;
                String placeText = "";
                // trim is called directly on both display strings, so each must be non-null or
                // binding throws NullPointerException.
                boolean countryEmpty = user.countryDisplay.trim().isEmpty();
                boolean cityEmpty = user.cityDisplay.trim().isEmpty();
                // Example: country "Spain" and city "Madrid" give "Spain, Madrid". With an empty
                // city only the country is shown. With an empty country only the city is shown,
                // and if both are blank setTextOrHide hides the row.
                if (!countryEmpty) {
                    placeText = user.countryDisplay;
                    if (!cityEmpty) {
                        StringBuilder placeBuilder = (new StringBuilder()).append(placeText).append(", ");
                        String city = user.cityDisplay;
                        placeText = placeBuilder.append(city).toString();
                    }
                } else {
                    placeText = user.cityDisplay;
                }

                setTextOrHide(placeTextView, placeText);
                setTextOrHide(holder.needView, user.needDisplay);
                setTextOrHide(holder.goalView, user.goalDisplay);
                setTextOrHide(holder.orientationView, user.orientationDisplay);
                TextView genderTextView = holder.genderView;
                Resources resources = itemView.getContext().getResources();
                String[] genderArray = resources.getStringArray(R.array.arr_gender);
                String genderLabel = "";
                int genderValue = user.gender;
                // The string array is indexed by the gender number itself, so its element 0 is
                // never read here. Values outside 1 to 4 leave the label empty, which hides the
                // view.
                boolean genderSafe = genderValue >= 1 && genderValue <= 4;
                if (genderSafe) {
                    genderLabel = genderArray[genderValue];
                }

                setTextOrHide(genderTextView, genderLabel);
                setTextOrHide(holder.interestsView, user.interests);
                TextView likesTextView = holder.likesView;
                likesTextView.setText(String.valueOf(user.likes));
                TextView viewsTextView = holder.viewsView;
                viewsTextView.setText(String.valueOf(user.views));
                // The stored photo value is turned into a full URL first. The surface colour shows
                // until the image loads, and then a cross-fade replaces it.
                String fullAvatarUrl = _app.buildFullUrl(user.photo);
                RequestBuilder requestBuilder = (RequestBuilder)((RequestBuilder)Glide.with(avatarImageView).load(fullAvatarUrl).centerCrop()).placeholder(R.color.ui_surface_light);
                DrawableTransitionOptions avatarTransition = DrawableTransitionOptions.withCrossFade();
                requestBuilder.transition(avatarTransition).into(avatarImageView);
                // A new listener is attached on every bind, replacing the one from the holder's
                // earlier use, so the click always refers to the user now shown. Card rows pass
                // kind 7 and story rows kind 10.
                ClickDispatcher clickListener = new ClickDispatcher(this, user, (byte)7);
                itemView.setOnClickListener(clickListener);
                break;
            default:
                // Story tiles show only the name, city, online dot and photo. The city is set as
                // it is, so an empty city leaves an empty line instead of hiding the view.
                StoryViewHolder storyHolder = (StoryViewHolder)viewHolder;
                UserProfile storyUser = (UserProfile)this.items.get(position);
                TextView storyNameView = storyHolder.nameView;
                ImageView storyPhotoView = storyHolder.photoView;
                storyNameView.setText(storyUser.getDisplayName());
                TextView storyCityView = storyHolder.cityView;
                storyCityView.setText(storyUser.cityDisplay);
                View storyOnlineView = storyHolder.onlineView;
                int storyOnlineVisibility = storyUser.online ? View.VISIBLE : View.GONE;
                storyOnlineView.setVisibility(storyOnlineVisibility);
                String storyPhotoUrl = _app.buildFullUrl(storyUser.photo);
                RequestBuilder storyPhotoBuilder = Glide.with(storyPhotoView).load(storyPhotoUrl);
                // Unlike the card photo, no transition is set, so the image replaces the
                // placeholder without a fade.
                RequestBuilder storyRequestBuilder = (RequestBuilder)((RequestBuilder)storyPhotoBuilder.centerCrop()).placeholder(R.drawable.bg_icon_btn);
                storyRequestBuilder.into(storyPhotoView);
                ClickDispatcher storyClickListener = new ClickDispatcher(this, storyUser, (byte)10);
                storyHolder.itemView.setOnClickListener(storyClickListener);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                View itemCardView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_card, parent, false);
                // Clipping to the outline makes child views such as the photo follow the shape of
                // the card's background.
                itemCardView.setClipToOutline(true);
                // Each child view is looked up once here and kept in the holder, so binding does
                // not repeat findViewById calls.
                CardViewHolder holder = new CardViewHolder(itemCardView);
                holder.photoView = (ImageView) itemCardView.findViewById(R.id.img);
                holder.onlineView = itemCardView.findViewById(R.id.v_online);
                holder.nameView = (TextView) itemCardView.findViewById(R.id.tv_name);
                holder.placeView = (TextView) itemCardView.findViewById(R.id.tv_place);
                holder.needView = (TextView) itemCardView.findViewById(R.id.c_need);
                holder.goalView = (TextView) itemCardView.findViewById(R.id.c_goal);
                holder.orientationView = (TextView) itemCardView.findViewById(R.id.c_orient);
                holder.genderView = (TextView) itemCardView.findViewById(R.id.c_gender);
                holder.interestsView = (TextView) itemCardView.findViewById(R.id.tv_interests);
                holder.likesView = (TextView) itemCardView.findViewById(R.id.tv_likes);
                holder.viewsView = (TextView) itemCardView.findViewById(R.id.tv_views);
                return holder;
            }
            default: {
                View itemStoryView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_story, parent, false);
                StoryViewHolder holder = new StoryViewHolder(itemStoryView);
                holder.photoView = (ImageView) itemStoryView.findViewById(R.id.s_img);
                holder.onlineView = itemStoryView.findViewById(R.id.s_online);
                holder.nameView = (TextView) itemStoryView.findViewById(R.id.s_name);
                holder.cityView = (TextView) itemStoryView.findViewById(R.id.s_city);
                return holder;
            }
        }
    }
}
