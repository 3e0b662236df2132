/*
 * Declares a getter and setter for one view whose type is bounded by AdContainer.
 */
package app.ads.analysis;

public interface ViewHolder<V extends AdContainer> {
   V getView();

   void setView(V view);
}
