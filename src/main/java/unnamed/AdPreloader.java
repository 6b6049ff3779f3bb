/*
 * The type of AdManager.preloader, which nothing in the app sets or reads.
 */
package unnamed;

public class AdPreloader {
}
