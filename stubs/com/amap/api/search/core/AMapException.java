// Stand-in for the AMap search SDK's AMapException: the checked exception that its Geocoder declares.
package com.amap.api.search.core;

public class AMapException extends Exception {
}
