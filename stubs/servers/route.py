#!/usr/bin/env python3
"""Stand-in for the servers of the route part: the directions service and the place
autocomplete service. Python 3 standard library only, bound to 127.0.0.1:18008.

Directions (the Directions API v5 form that the navigation SDK asks for):
GET /directions/v5/<user>/<profile>/<lng,lat;lng,lat;...>?alternatives=true|false&...
answers {"code": "Ok", "routes": [...], "waypoints": [...], "uuid": ...}. Each route follows the
requested points in order (points every ~250 m on the great circle between them), with the
distance along that path, a duration at the profile's speed, one leg per pair of points with a
depart, arrive and (between legs) a waypoint step, and the geometry encoded as a polyline with
precision 6. With alternatives=true a second, longer route bends away from the straight line at
the middle of each leg. Fewer than two points, or a point outside the world, answers code
"InvalidInput" (HTTP 422).

Autocomplete: POST /autocomplete with {"suggest": text, "country_code": .., "latitude": ..,
"longitude": ..} answers a JSON array of {"description", "latitude", "longitude"} from the place
list below whose name or city contains every word of the text (case-insensitive), nearest to the
given position first, at most 10.
"""
import json, math, re, uuid
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import urlsplit, parse_qs, unquote

PORT = 18008
EARTH_M = 6371000.0
SPEED_MS = {"driving": 70 / 3.6, "driving-traffic": 60 / 3.6, "walking": 5 / 3.6, "cycling": 16 / 3.6}

PLACES = [
    ("Amsterdam Centraal", "Amsterdam", "nl", 52.3791, 4.9003),
    ("Dam", "Amsterdam", "nl", 52.3731, 4.8926),
    ("Schiphol Plaza", "Haarlemmermeer", "nl", 52.3105, 4.7683),
    ("Rotterdam Centraal", "Rotterdam", "nl", 51.9244, 4.4690),
    ("Erasmusbrug", "Rotterdam", "nl", 51.9094, 4.4868),
    ("Den Haag Centraal", "Den Haag", "nl", 52.0808, 4.3245),
    ("Utrecht Centraal", "Utrecht", "nl", 52.0894, 5.1101),
    ("Domplein", "Utrecht", "nl", 52.0907, 5.1214),
    ("Eindhoven Centraal", "Eindhoven", "nl", 51.4433, 5.4791),
    ("Groningen Grote Markt", "Groningen", "nl", 53.2193, 6.5680),
    ("Maastricht Vrijthof", "Maastricht", "nl", 50.8488, 5.6880),
    ("Arnhem Centraal", "Arnhem", "nl", 51.9850, 5.8987),
    ("Zwolle Centraal", "Zwolle", "nl", 52.5048, 6.0914),
    ("Brussel-Centraal", "Brussel", "be", 50.8455, 4.3571),
    ("Grote Markt", "Brussel", "be", 50.8467, 4.3525),
    ("Antwerpen-Centraal", "Antwerpen", "be", 51.2172, 4.4211),
    ("Kennedytunnel", "Antwerpen", "be", 51.2089, 4.3761),
    ("Gent-Sint-Pieters", "Gent", "be", 51.0357, 3.7106),
    ("Brugge Markt", "Brugge", "be", 51.2089, 3.2247),
    ("Leuven Station", "Leuven", "be", 50.8814, 4.7157),
    ("Liege-Guillemins", "Liege", "be", 50.6246, 5.5668),
]


def distance_m(a, b):
    lat1, lon1, lat2, lon2 = map(math.radians, (a[1], a[0], b[1], b[0]))
    h = math.sin((lat2 - lat1) / 2) ** 2 + math.cos(lat1) * math.cos(lat2) * math.sin((lon2 - lon1) / 2) ** 2
    return 2 * EARTH_M * math.asin(min(1.0, math.sqrt(h)))


def encode_polyline(points, precision=6):
    factor, out, last = 10 ** precision, [], (0, 0)
    for lng, lat in points:
        cur = (int(round(lat * factor)), int(round(lng * factor)))
        for value in (cur[0] - last[0], cur[1] - last[1]):
            value = ~(value << 1) if value < 0 else value << 1
            while value >= 0x20:
                out.append(chr((0x20 | (value & 0x1f)) + 63))
                value >>= 5
            out.append(chr(value + 63))
        last = cur
    return "".join(out)


def leg_path(a, b, bend):
    """Points from a to b every ~250 m; bend moves the middle sideways by that share of the length."""
    length = distance_m(a, b)
    n = max(1, int(length / 250))
    dx, dy = b[0] - a[0], b[1] - a[1]
    points = []
    for i in range(n + 1):
        t = i / n
        side = bend * math.sin(math.pi * t)
        points.append((a[0] + dx * t - dy * side, a[1] + dy * t + dx * side))
    return points


def step(kind, point, distance, duration, name, modifier=None):
    maneuver = {"type": kind, "location": [point[0], point[1]], "bearing_before": 0, "bearing_after": 0,
                "instruction": {"depart": "Head to " + name, "arrive": "You have arrived at " + name,
                                "waypoint": "You have reached " + name}.get(kind, name)}
    if modifier:
        maneuver["modifier"] = modifier
    return {"distance": distance, "duration": duration, "weight": duration, "name": name, "mode": "driving",
            "driving_side": "right", "geometry": encode_polyline([point, point]), "maneuver": maneuver,
            "voiceInstructions": [], "bannerInstructions": [], "intersections": [
                {"location": [point[0], point[1]], "bearings": [0], "entry": [True]}]}


def build_route(points, bend, speed, index):
    legs, geometry, total_d = [], [], 0.0
    for i in range(len(points) - 1):
        path = leg_path(points[i], points[i + 1], bend)
        d = sum(distance_m(path[j], path[j + 1]) for j in range(len(path) - 1))
        t = d / speed
        name_from = "point %d" % (i + 1)
        name_to = "destination" if i == len(points) - 2 else "waypoint %d" % (i + 1)
        steps = [step("depart", path[0], d, t, name_from),
                 step("arrive" if name_to == "destination" else "waypoint", path[-1], 0, 0, name_to)]
        legs.append({"distance": d, "duration": t, "weight": t, "summary": "%s - %s" % (name_from, name_to),
                     "steps": steps, "annotation": {}})
        geometry.extend(path if not geometry else path[1:])
        total_d += d
    return {"geometry": encode_polyline(geometry), "distance": total_d, "duration": total_d / speed,
            "weight": total_d / speed, "weight_name": "routability", "legs": legs, "voiceLocale": "en",
            "routeIndex": str(index)}


def directions(path, query):
    m = re.match(r"^/directions/v5/([^/]+)/([^/]+)/([^/?]+?)(?:\.json)?$", path)
    if not m:
        return 404, {"code": "NotFound", "message": "Not Found"}
    profile = m.group(2)
    points = []
    for pair in unquote(m.group(3)).split(";"):
        try:
            lng, lat = (float(x) for x in pair.split(","))
        except ValueError:
            return 422, {"code": "InvalidInput", "message": "Coordinate is invalid: " + pair}
        if not (-180 <= lng <= 180 and -90 <= lat <= 90):
            return 422, {"code": "InvalidInput", "message": "Coordinate is invalid: " + pair}
        points.append((lng, lat))
    if len(points) < 2:
        return 422, {"code": "InvalidInput", "message": "At least two coordinates are needed"}
    speed = SPEED_MS.get(profile, SPEED_MS["driving"])
    routes = [build_route(points, 0.0, speed, 0)]
    if query.get("alternatives", ["false"])[0] == "true":
        routes.append(build_route(points, 0.15, speed, 1))
    waypoints = [{"name": "", "location": [p[0], p[1]]} for p in points]
    return 200, {"code": "Ok", "routes": routes, "waypoints": waypoints, "uuid": str(uuid.uuid4())}


def autocomplete(body):
    words = str(body.get("suggest", "")).lower().split()
    lat, lng = body.get("latitude"), body.get("longitude")
    found = [p for p in PLACES if words and all(w in (p[0] + " " + p[1]).lower() for w in words)]
    if lat is not None and lng is not None:
        found.sort(key=lambda p: distance_m((lng, lat), (p[4], p[3])))
    return [{"description": "%s, %s" % (p[0], p[1]), "latitude": p[3], "longitude": p[4]} for p in found[:10]]


class Handler(BaseHTTPRequestHandler):
    def end_headers(self):
        # the connection ends with each answer (HTTP/1.0): say so, or keep-alive clients reuse a closed socket
        self.send_header("Connection", "close")
        super().end_headers()

    def answer(self, code, payload):
        data = json.dumps(payload).encode()
        self.send_response(code)
        self.send_header("Content-Type", "application/json")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def do_GET(self):
        url = urlsplit(self.path)
        self.answer(*directions(url.path, parse_qs(url.query)))

    def do_POST(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length) if length else b"{}"
        if urlsplit(self.path).path.rstrip("/") != "/autocomplete":
            return self.answer(404, {"message": "Not Found"})
        try:
            body = json.loads(raw or b"{}")
        except ValueError:
            return self.answer(400, {"message": "Body is not JSON"})
        self.answer(200, autocomplete(body))

    def log_message(self, *args):
        pass


if __name__ == "__main__":
    ThreadingHTTPServer(("127.0.0.1", PORT), Handler).serve_forever()
