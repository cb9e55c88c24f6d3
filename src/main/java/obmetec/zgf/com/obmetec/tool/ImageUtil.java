/*
 * Thin static wrappers over Picasso that load a URL, drawable resource or file into an ImageView.
 * The methods differ only in their request options. fit() waits until the view is measured and
 * then scales the image to its bounds. error(...) swaps in the given drawable when loading fails.
 * The crop variant resizes the image to a 50 dp square converted to pixels, then center-crops it.
 * Loading, caching and threading are left to Picasso.
 */
package obmetec.zgf.com.obmetec.tool;

import android.content.Context;
import android.widget.ImageView;

import com.baseproject.utils.UIUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

public class ImageUtil {
    /**
     * Carries no fit() step, so it issues the same request as ShowImageNoFit; only the overload
     * without an error drawable fits.
     */
    public static void ShowImageFit(Context context,String url,ImageView imageView,int errorpic){
        Picasso.with(context).load(url).error(errorpic).into(imageView);
    }
    public static void ShowImageFit(Context context,String url,ImageView imageView){
        Picasso.with(context).load(url).fit().into(imageView);
    }

    public static void ShowImageNoFit(Context context,String url,ImageView imageView,int errorpic){
        Picasso.with(context).load(url).error(errorpic).into(imageView);
    }
    public static void ShowImageFitInt(Context context,int drawable,ImageView imageView){
        Picasso.with(context).load(drawable).fit().into(imageView);
    }
    public static void ShowImageCrop(Context context, String url, ImageView imageView, int errorpic){
        // resize takes pixels, so 50 dp is converted with dip2px first; centerCrop then fills the
        // square and trims whatever overflows it.
        Picasso.with(context).load(url).resize(UIUtils.dip2px(50),UIUtils.dip2px(50)).centerCrop().error(errorpic).into(imageView);
    }
    public static void ShowImageFile(Context context, File file, ImageView imageView){
        Picasso.with(context).load(file).fit().into(imageView);
    }
}
