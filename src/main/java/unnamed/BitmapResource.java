/*
 * Adapts a cache entry to one of two forms chosen by kind. Kind 0 owns a Bitmap and hands it back
 * to its BitmapPool on recycle. Kind 1 pairs Resources with another cache entry and exposes that
 * entry's bitmap as a BitmapDrawable. Size, initialization and recycling go to the bitmap or to
 * the wrapped entry accordingly.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import com.bumptech.glide.load.engine.Initializable;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

public final class BitmapResource implements Resource, Initializable {

   /**
    * 0 means the bitmap-and-pool form and 1 the resources-and-entry form; the types held in
    * payload and holder follow it.
    */
   public final byte kind;
   public final Object payload, holder;

   public BitmapResource(BitmapPool bitmapPool, Bitmap bitmap) {
      this.kind = 0;
      Preconditions.checkNotNull(bitmap, "Bitmap must not be null");
      this.payload = bitmap;
      Preconditions.checkNotNull(bitmapPool, "BitmapPool must not be null");
      this.holder = bitmapPool;
   }

   public BitmapResource(Resources resources, Resource cacheEntry) {
      this.kind = 1;
      Preconditions.checkNotNull(resources, "Argument must not be null");
      this.payload = resources;
      Preconditions.checkNotNull(cacheEntry, "Argument must not be null");
      this.holder = cacheEntry;
   }

   /**
    * Unlike the constructor, a null bitmap yields null here instead of failing the check.
    */
   public static BitmapResource wrap(BitmapPool bitmapPool, Bitmap bitmap) {
      if (bitmap == null) {
         return null;
      } else {
         return new BitmapResource(bitmapPool, bitmap);
      }
   }

   @Override
   public final void initialize() {
      switch (this.kind) {
         case 0:
            ((Bitmap) this.payload).prepareToDraw();
            break;
         default:
            Resource wrapped = (Resource) this.holder;
            if (wrapped instanceof Initializable) {
               ((Initializable) wrapped).initialize();
            }
      }
   }

   @Override
   public final int getSize() {
      switch (this.kind) {
         case 0:
            return Util.getBitmapByteSize((Bitmap) this.payload);
         default:
            return ((Resource) this.holder).getSize();
      }
   }

   @Override
   public final Class getResourceClass() {
      switch (this.kind) {
         case 0:
            return Bitmap.class;
         default:
            return BitmapDrawable.class;
      }
   }

   @Override
   public final void recycle() {
      switch (this.kind) {
         case 0:
            ((BitmapPool) this.holder).put((Bitmap) this.payload);
            break;
         default:
            ((Resource) this.holder).recycle();
      }
   }

   @Override
   public final Object get() {
      switch (this.kind) {
         case 0:
            return (Bitmap) this.payload;
         default:
            // A new drawable is built on every call, and the wrapped entry's value must be a
            // Bitmap or the cast fails.
            return new BitmapDrawable((Resources) this.payload, (Bitmap) ((Resource) this.holder).get());
      }
   }
}
