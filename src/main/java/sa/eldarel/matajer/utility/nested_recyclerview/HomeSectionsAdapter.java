/*
 * Builds the home screen as a vertical list of sections, each parsed from one JSON object and
 * shown as one row type. parse reads a Section, then turns its raw items into a list of the class
 * that matches its type. The same index into TYPES picks the row layout and the branch of
 * onBindViewHolder. A click either opens DisplayCategoryProductsFragment through the fragment or
 * posts an object or string on the default EventBus. The fragment's view lifecycle is handed to
 * the slider's auto-scroll and the video player.
 */
package sa.eldarel.matajer.utility.nested_recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Unit;

import org.greenrobot.eventbus.EventBus;

import sa.eldarel.matajer.R;
import sa.eldarel.matajer.adapters.StoreFeatureAdapter;
import sa.eldarel.matajer.adapters.categoryAdapters.CategoriesAdapter;
import sa.eldarel.matajer.adapters.categoryAdapters.TradeMarksAdapter;
import sa.eldarel.matajer.adapters.productsAdapters.ProductsAdapter;
import sa.eldarel.matajer.adapters.reviewAdapters.ReviewAdapter;
import sa.eldarel.matajer.fragments.HomeTabFragments.DisplayCategoryProductsFragment;
import sa.eldarel.matajer.fragments.MyCallBackBasicFragment;
import sa.eldarel.matajer.models.Category;
import sa.eldarel.matajer.models.Product;
import sa.eldarel.matajer.models.ProductDetails.ReviewHome;
import sa.eldarel.matajer.models.Slider;
import sa.eldarel.matajer.models.TradeMark;
import sa.eldarel.matajer.models.User.StoreFeature;
import sa.eldarel.matajer.utility.AppConst;

// The sections of the home index (getHome items), each a row with its own list
public class HomeSectionsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * TYPES, ITEMS and LAYOUTS are parallel: a type name's index is its view type, its item class,
     * its layout and its case number in onBindViewHolder. A new type needs an entry at the same
     * index in all three, plus a matching case.
     */
    static final List<String> TYPES = Arrays.asList("slider", "banner_wide", "banner_square", "categories", "products", "trade_marks", "reviews", "features", "youtube");
    static final Class<?>[] ITEMS = {Slider.class, Slider.class, Slider.class, Category.class, Product.class, TradeMark.class, ReviewHome.class, StoreFeature.class, Object.class};
    static final int[] LAYOUTS = {R.layout.row_home_slider, R.layout.row_home_banner_wide, R.layout.row_home_banner_square, R.layout.row_home_branch,
            R.layout.row_home_branch, R.layout.row_home_branch, R.layout.row_home_branch2, R.layout.row_home_multiple_square, R.layout.row_home_youtube};

    public static class Section {
        String type, title, model;
        @SerializedName("model_id")
        int modelId;
        @SerializedName("video_id")
        String videoId;
        JsonArray items;
        public transient List<Object> list;

        public boolean isProducts() {
            return "products".equals(type);
        }
    }

    public static Section parse(Gson gson, String json) {
        Section section = gson.fromJson(json, Section.class);
        int type = TYPES.indexOf(section.type);
        // Type "categories" is index 3, so its items become a List<Category>. An unknown type or
        // missing items gives an empty list rather than null, so the bind code can iterate it.
        section.list = type < 0 || section.items == null ? new ArrayList<>()
                : gson.fromJson(section.items, TypeToken.getParameterized(List.class, ITEMS[type]).getType());
        return section;
    }

    private final MyCallBackBasicFragment fragment;
    private final List<Section> sections;

    public HomeSectionsAdapter(MyCallBackBasicFragment fragment, List<Section> sections) {
        this.fragment = fragment;
        this.sections = sections;
    }

    @Override
    public int getItemViewType(int position) {
        // Returns -1 for a type not in TYPES. onCreateViewHolder gives such a row the row_unknown
        // layout, and the bind switch has no case for it.
        return TYPES.indexOf(sections.get(position).type);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(viewType < 0 ? R.layout.row_unknown : LAYOUTS[viewType], parent, false);
        AppConst.applyFont(false, parent.getContext(), view);
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass. Views are then
        // looked up by id on each bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Section section = sections.get(position);
        View view = holder.itemView;
        Context context = view.getContext();
        List<?> list = section.list;
        // title and rv are looked up whatever the layout, and each is null when the layout lacks
        // its id.
        TextView title = view.findViewById(R.id.lbl_title);
        if (title != null) title.setText(section.title);
        RecyclerView rv = view.findViewById(R.id.rv_category_products);
        if (rv != null) rv.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
        switch (getItemViewType(position)) {
            case 0:
                ViewPager2 pager = view.findViewById(R.id.viewPagerSlider);
                List<String> images = new ArrayList<>();
                for (Object slider : list) images.add(((Slider) slider).getImg());
                pager.setAdapter(new SliderGIFAdapter(images, context, pos -> {
                    // Posts the Slider at the tapped page, not only its image, so subscribers get
                    // the whole object.
                    EventBus.getDefault().post(list.get(pos));
                    return Unit.INSTANCE;
                }));
                // The tag marks a pager that has already started auto-scroll, so a recycled row
                // bound to another slider section does not start a second loop.
                if (pager.getTag() == null) {
                    pager.setTag(section);
                    AutoScrollLoopViewPager2Kt.autoScroll(pager, LifecycleOwnerKt.getLifecycleScope(fragment.getViewLifecycleOwner()), 4000);
                }
                break;
            case 1:
                // Needs at least one item, since list.get(0) throws on an empty list.
                banner(view.findViewById(R.id.img_photo), (Slider) list.get(0));
                break;
            case 2:
                banner(view.findViewById(R.id.img_photo1), (Slider) list.get(0));
                ImageView second = view.findViewById(R.id.img_photo2);
                // Visibility is set either way because a recycled row may still carry the state of
                // the second image from an earlier section.
                second.setVisibility(list.size() > 1 ? View.VISIBLE : View.GONE);
                if (list.size() > 1) banner(second, (Slider) list.get(1));
                break;
            case 3:
                List<Category> categories = (List<Category>) list;
                CategoriesAdapter categoriesAdapter = new CategoriesAdapter(context, R.layout.row_home_category_image, categories);
                // The category id is passed as both the third and the fifth argument, while trade
                // marks pass 0 as the fifth.
                categoriesAdapter.setListener(pos -> DisplayCategoryProductsFragment.open(fragment, "mainCategory",
                        categories.get(pos).getId(), categories.get(pos).getName(), categories.get(pos).getId()));
                rv.setAdapter(categoriesAdapter);
                break;
            case 4:
                ProductsAdapter productsAdapter = new ProductsAdapter();
                productsAdapter.seProductsAdapter(fragment, R.layout.row_product_home);
                productsAdapter.setData((List<Product>) list);
                rv.setAdapter(productsAdapter);
                break;
            case 5:
                List<TradeMark> tradeMarks = (List<TradeMark>) list;
                TradeMarksAdapter tradeMarksAdapter = new TradeMarksAdapter(context, R.layout.row_brand2, tradeMarks);
                tradeMarksAdapter.setListener(pos -> DisplayCategoryProductsFragment.open(fragment, "tradeMark",
                        tradeMarks.get(pos).getId(), tradeMarks.get(pos).getName(), 0));
                rv.setAdapter(tradeMarksAdapter);
                break;
            case 6:
                rv.setAdapter(new ReviewAdapter(context, R.layout.row_home_review_horizental, (List<Object>) list));
                title.setOnClickListener(v -> EventBus.getDefault().post("reviews"));
                break;
            case 7:
                rv.setAdapter(new StoreFeatureAdapter(fragment.getActivity(), R.layout.row_store_feature, (List<StoreFeature>) list));
                break;
            case 8:
                YouTubePlayerView player = view.findViewById(R.id.youtube_player_view);
                // The player's tag holds the last video id it was given. Null means this view was
                // never bound, so the observer and listener are added only once per player view.
                String previous = (String) player.getTag();
                boolean first = previous == null;
                player.setTag(section.videoId);
                if (first) {
                    // With the player observing the fragment's view lifecycle, it follows that
                    // lifecycle's events without further calls from here.
                    fragment.getViewLifecycleOwner().getLifecycle().addObserver(player);
                    player.addYouTubePlayerListener(new AbstractYouTubePlayerListener() {
                        @Override
                        public void onReady(@NonNull YouTubePlayer youTubePlayer) {
                            // Reads the tag when the player becomes ready, not when the listener
                            // is added, so a row rebound in the meantime cues its latest id.
                            // cueVideo loads the video from second 0 without playing it.
                            youTubePlayer.cueVideo((String) player.getTag(), 0);
                        }
                    });
                } else if (!previous.equals(section.videoId)) {
                    player.getYouTubePlayerWhenReady(youTubePlayer -> youTubePlayer.cueVideo(section.videoId, 0));
                }
                break;
        }
        View more = view.findViewById(R.id.layout_more);
        if (more != null) {
            // Only products sections show the more link. Its listener is set in every case and
            // opens the section's model, modelId and title with 0 last.
            more.setVisibility(section.isProducts() ? View.VISIBLE : View.GONE);
            more.setOnClickListener(v -> DisplayCategoryProductsFragment.open(fragment, section.model, section.modelId, section.title, 0));
        }
    }

    private void banner(ImageView image, Slider slider) {
        // The placeholder shows until Glide finishes. A click posts the Slider itself on the
        // EventBus, as the slider pages do.
        Glide.with(image.getContext()).load(slider.getImg()).placeholder(R.drawable.ic_placeholder).into(image);
        image.setOnClickListener(v -> EventBus.getDefault().post(slider));
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }
}
