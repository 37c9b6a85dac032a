// Stand-in for the TV middleware's table com.telteren.android.tv.constant.CountryTab: the time zone of
// each TvCountry id, indexed by that id (AUSTRALIA = 0 ... OTHERS = 98).
package com.telteren.android.tv.constant;

/**
 * Each lookup indexes this instance's own public, mutable array directly, so an id outside 0 to 98
 * throws ArrayIndexOutOfBoundsException.
 */
public class CountryTab {
    public String[] timeZoneStringTab = {
        "Australia/Sydney", "Europe/Vienna", "Europe/Brussels", "Europe/Sofia",                  // 0
        "Europe/Zagreb", "Europe/Prague", "Europe/Copenhagen", "Europe/Helsinki",                 // 4
        "Europe/Paris", "Europe/Berlin", "Europe/Athens", "Europe/Budapest",                      // 8
        "Europe/Rome", "Europe/Luxembourg", "Europe/Amsterdam", "Europe/Oslo",                    // 12
        "Europe/Warsaw", "Europe/Lisbon", "Europe/Bucharest", "Europe/Moscow",                    // 16
        "Europe/Belgrade", "Europe/Ljubljana", "Europe/Madrid", "Europe/Stockholm",               // 20
        "Europe/Zurich", "Europe/London", "Pacific/Auckland", "Asia/Riyadh",                      // 24
        "Europe/Tallinn", "Asia/Jerusalem", "Europe/Riga", "Europe/Bratislava",                   // 28
        "Europe/Istanbul", "Europe/Dublin", "Asia/Tokyo", "Asia/Manila",                          // 32
        "Asia/Bangkok", "Indian/Maldives", "America/Montevideo", "America/Lima",                  // 36
        "America/Argentina/Buenos_Aires", "America/Santiago", "America/Caracas", "America/Guayaquil", // 40
        "America/Costa_Rica", "America/Asuncion", "America/La_Paz", "America/Belize",            // 44
        "America/Managua", "America/Guatemala", "Asia/Shanghai", "Asia/Taipei",                   // 48
        "America/Sao_Paulo", "America/Toronto", "America/Mexico_City", "America/New_York",        // 52
        "Asia/Seoul", "Pacific/Fiji", "Asia/Tashkent", "Asia/Dushanbe",                           // 56
        "Africa/Addis_Ababa", "Asia/Baku", "Africa/Johannesburg", "Africa/Algiers",               // 60
        "Africa/Cairo", "Asia/Riyadh", "Asia/Tehran", "Asia/Baghdad",                             // 64
        "Africa/Windhoek", "Asia/Amman", "Asia/Kuwait", "Asia/Jakarta",                           // 68
        "Asia/Jerusalem", "Asia/Qatar", "Africa/Lagos", "Africa/Harare",                          // 72
        "Europe/Vilnius", "Africa/Casablanca", "Africa/Tunis", "Asia/Kolkata",                    // 76
        "Asia/Ho_Chi_Minh", "Asia/Hong_Kong", "America/Bogota", "Asia/Kuala_Lumpur",              // 80
        "Asia/Singapore", "Europe/Kiev", "Asia/Karachi", "Europe/Skopje",                         // 84
        "Asia/Yangon", "Africa/Nairobi", "Africa/Dar_es_Salaam", "Africa/Luanda",                 // 88
        "Asia/Tbilisi", "Indian/Mauritius", "Africa/Abidjan", "Asia/Ashgabat",                    // 92
        "America/Panama", "Asia/Dubai", "GMT",                                                    // 96
    };
}
