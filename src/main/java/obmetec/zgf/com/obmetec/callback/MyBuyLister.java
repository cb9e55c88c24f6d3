/*
 * Position-based callbacks a list row fires for its delete, radio and comment actions.
 */
package obmetec.zgf.com.obmetec.callback;

public interface MyBuyLister {
    void delete(int position);
    void  radio(int position);
    void  comment(int position);
}
