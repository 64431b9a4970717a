package model;

/**
 * What a PageProvider hands back for a page lookup.
 */
public final class PageResult {
}
