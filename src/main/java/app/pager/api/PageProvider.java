/*
 * Declares two lookups, each returning a PageResult; findPage takes a flag.
 */
package app.pager.api;

import model.PageResult;

public interface PageProvider {

    PageResult findPage(boolean one);

    PageResult getId();
}
