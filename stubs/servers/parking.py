#!/usr/bin/env python3
"""Stand-in for the parking REST API and the card alias gateway (part `parking`).

A small working replacement, kept in memory: accounts (phone, password, e-mail, SMS codes),
OAuth tokens, customers with license plates and a payment method, parking zones with their
ticket machines, and parking sessions that start and stop. Card and SEPA payments take no money:
the alias gateway only checks the card's form and keeps its alias, a SEPA verification is
confirmed by opening its page. Python 3 standard library only; listens on 127.0.0.1:18009.
GET /_sms/<phone> shows the last SMS code sent to a phone (the stand-in's SMS inbox).
"""
import hashlib
import json
import re
import secrets
import sys
import threading
from datetime import datetime, timedelta
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, urlparse, urlencode

PORT = 18009
TIME_FORMAT = "%Y-%m-%dT%H:%M:%S"
MAX_SESSION_HOURS = 24

LOCK = threading.Lock()
ACCOUNTS = {}        # phone -> {"password", "email", "activated", "customers": [number]}
SMS = {}             # phone -> last code sent
TOKENS = {}          # access token -> phone
WEB_TOKENS = {}      # website token -> phone
CUSTOMERS = {}       # number -> customer dict (plates, payment)
SESSIONS = {}        # id -> session dict
VERIFICATIONS = {}   # id -> {"customer", "iban" or None}
ALIASES = {}         # alias -> card details (masked)
COUNTER = {"session": 0, "customer": 0, "verification": 0}


def _zone(zid, code, partner, lat, lng, size, machines):
    """A square zone of `size` degrees around (lat, lng), with its ticket machines."""
    ring = [[lng - size, lat - size], [lng + size, lat - size], [lng + size, lat + size],
            [lng - size, lat + size], [lng - size, lat - size]]
    return {
        "id": zid, "partner_id": partner, "partner_zone_code": code,
        "geometry": [ring], "geohashes": [geohash(lat, lng, 5)],
        "ticket_machines": [
            {"id": str(zid * 100 + i), "b2c_code": "%s%d" % (code, i), "description": street,
             "coordinates": [lng + dx, lat + dy]}
            for i, (street, dy, dx) in enumerate(machines, 1)
        ],
    }


BASE32 = "0123456789bcdefghjkmnpqrstuvwxyz"


def geohash(lat, lng, precision):
    lat_r, lng_r, bits, out, even = [-90.0, 90.0], [-180.0, 180.0], [], "", True
    while len(out) < precision:
        rng, val = (lng_r, lng) if even else (lat_r, lat)
        mid = (rng[0] + rng[1]) / 2
        if val >= mid:
            bits.append(1)
            rng[0] = mid
        else:
            bits.append(0)
            rng[1] = mid
        even = not even
        if len(bits) == 5:
            out += BASE32[int("".join(map(str, bits)), 2)]
            bits = []
    return out


ZONES = [
    _zone(1, "101", "city-centre", 50.8466, 4.3528, 0.01,
          [("Grand Place", 0.001, 0.001), ("Rue Neuve", -0.002, 0.003)]),
    _zone(2, "202", "station", 50.8355, 4.3370, 0.008, [("Gare du Midi", 0.0, 0.0)]),
    _zone(3, "303", "harbour", 51.2194, 4.4025, 0.012,
          [("Kaai", 0.002, -0.001), ("Meir", -0.001, 0.004)]),
]


def _locations():
    for zone in ZONES:
        for machine in zone["ticket_machines"]:
            yield zone, machine


def _location_json(zone, machine):
    lng, lat = machine["coordinates"]
    return {"id": int(machine["id"]), "code": machine["b2c_code"], "title": machine["b2c_code"],
            "street_name": machine["description"], "city": zone["partner_id"],
            "description": machine["description"], "latitude": lat, "longitude": lng,
            "type": "ticket_machine", "partner": zone["partner_id"],
            "zone_code": zone["partner_zone_code"]}


def _find_location(code):
    for zone, machine in _locations():
        if machine["b2c_code"] == code:
            return zone, machine
    for zone in ZONES:
        if zone["partner_zone_code"] == code and zone["ticket_machines"]:
            return zone, zone["ticket_machines"][0]
    return None


def _now():
    return datetime.now().replace(microsecond=0)


def _new_customer(phone):
    COUNTER["customer"] += 1
    number = "C%05d" % COUNTER["customer"]
    CUSTOMERS[number] = {"id": COUNTER["customer"], "number": number, "type": "easy",
                         "company": None, "owner": phone, "payment_method": None,
                         "payment_method_details": None, "allowed_to_start_session": True,
                         "notifications": None, "plates": []}
    ACCOUNTS[phone]["customers"].append(number)
    return CUSTOMERS[number]


def _customer_json(c):
    return {k: v for k, v in c.items() if k not in ("owner", "plates")}


def _session_json(s):
    out = dict(s)
    out["details"] = dict(s["details"])
    return out


def _cost(session, until):
    """Cost in euros: the zone's hourly rate, per started quarter of an hour."""
    started = datetime.strptime(session["time_start"], TIME_FORMAT)
    quarters = max(1, -(-int((until - started).total_seconds()) // 900))
    rate = 1.0 + 0.5 * (int(session["details"]["zone_id"]) % 3)
    return round(quarters * rate / 4, 2)


class Handler(BaseHTTPRequestHandler):
    protocol_version = "HTTP/1.1"

    def log_message(self, fmt, *args):
        sys.stderr.write("[parking] " + (fmt % args) + "\n")

    # -- plumbing -------------------------------------------------------------------------
    def _send(self, code, body=None, content_type="application/json", headers=None):
        data = b"" if body is None else (body if isinstance(body, bytes) else
                                        json.dumps(body).encode("utf-8"))
        self.send_response(code)
        self.send_header("Content-Type", content_type)
        self.send_header("Content-Length", str(len(data)))
        for key, value in (headers or {}).items():
            self.send_header(key, value)
        self.end_headers()
        self.wfile.write(data)

    def _ok(self, content, code=200):
        self._send(code, {"content": content, "status": {"code": code, "message": "ok"}})

    def _error(self, code, message):
        self._send(code, {"content": {"message": message}, "status": {"code": code, "message": message}})

    def _form(self):
        length = int(self.headers.get("Content-Length") or 0)
        raw = self.rfile.read(length).decode("utf-8") if length else ""
        if "json" in (self.headers.get("Content-Type") or "") and raw:
            try:
                return {k: str(v) for k, v in json.loads(raw).items()}
            except ValueError:
                return {}
        return {k: v[-1] for k, v in parse_qs(raw, keep_blank_values=True).items()}

    def _base(self):
        return "http://%s" % (self.headers.get("Host") or "127.0.0.1:%d" % PORT)

    def _phone(self):
        auth = self.headers.get("Authorization") or ""
        token = auth[7:] if auth.startswith("Bearer ") else auth
        return TOKENS.get(token)

    def _customer(self, phone, number):
        c = CUSTOMERS.get(number)
        return c if c is not None and c["owner"] == phone else None

    def _route(self, method):
        url = urlparse(self.path)
        parts = [p for p in url.path.split("/") if p]
        query = {k: v[-1] for k, v in parse_qs(url.query).items()}
        form = self._form() if method in ("POST", "PUT", "PATCH") else {}
        form.update({k: v for k, v in query.items() if k not in form})
        with LOCK:
            self._dispatch(method, parts, form)

    def do_GET(self):
        self._route("GET")

    def do_POST(self):
        self._route("POST")

    def do_PUT(self):
        self._route("PUT")

    def do_PATCH(self):
        self._route("PATCH")

    def do_DELETE(self):
        self._route("DELETE")

    # -- the API --------------------------------------------------------------------------
    def _dispatch(self, method, p, form):
        # Public: the SMS inbox, accounts, log in, the alias gateway, payment verification pages.
        if p[:1] == ["_sms"] and len(p) == 2:
            code = SMS.get(p[1])
            return self._ok({"code": code}) if code else self._error(404, "no_sms")
        if p == ["account", "phone"] and method == "POST":
            return self._send_code(form, must_exist=False)
        if p == ["account", "activate"] and method == "POST":
            return self._activate(form)
        if p == ["account", "password", "reset"] and method == "POST":
            return self._send_code(form, must_exist=True)
        if p in (["account", "verify"], ["account", "password", "verify"]) and method == "POST":
            phone = _digits(form.get("phone"))
            if not phone or not _code_ok(phone, form.get("code")):
                return self._error(400, "invalid_code")
            return self._ok({"phone": phone})
        if p == ["account", "password"] and method in ("POST", "PUT"):
            return self._reset_password(form)
        if p in (["oauth", "token"], ["account", "login"]) and method == "POST":
            return self._login(form)
        if p == ["alias_gateway"] and method == "POST":
            return self._alias_gateway(form)
        if p[:1] == ["verify"] and len(p) == 2:
            return self._confirm_verification(p[1])
        if p[:1] == ["isValidCode"]:
            code = p[1] if len(p) > 1 else form.get("code", "")
            return self._ok({"valid": _find_location(code) is not None}) if _find_location(code) \
                else self._error(404, "invalid_code")
        if p[:1] == ["website"] and method == "GET" and p != ["website", "login"]:
            return self._website(p[1:], form)
        if p == ["locations"] and method == "GET":
            return self._ok(ZONES)

        phone = self._phone()
        if phone is None:
            return self._error(401, "invalid_token")
        account = ACCOUNTS[phone]

        if p == ["oauth", "revoke-token"]:
            for token in [t for t, ph in TOKENS.items() if ph == phone]:
                del TOKENS[token]
            return self._ok(True)
        if p == ["account", "email"] and method in ("POST", "PUT"):
            email = form.get("email", "")
            if not re.match(r"^[^@\s]+@[^@\s]+\.[^@\s]+$", email):
                return self._error(400, "invalid_email")
            account["email"] = email
            return self._ok({"email": email})
        if p[:1] == ["locations"] and len(p) == 2:
            found = _find_location(p[1])
            return self._ok(_location_json(*found)) if found else self._error(404, "location_not_found")
        if p[:1] == ["payment-verifications"]:
            # The verification of the account's own customer, as the app opens it without a number.
            number = (account["customers"] or [None])[0]
            if number is None:
                return self._error(404, "customer_not_found")
            return self._customers(method, [number] + p, form, phone, account)
        if p == ["website", "login"]:
            token = secrets.token_hex(8)
            WEB_TOKENS[token] = phone
            return self._ok({"token": token})
        if p[:2] == ["customer", "customers"]:
            return self._customers(method, p[2:], form, phone, account)
        if p == ["parking", "sessions"] and method == "POST":
            return self._start(form, phone)
        if p[:2] == ["parking", "sessions"] and len(p) == 3 and method in ("PUT", "POST", "DELETE"):
            return self._stop(p[2], phone)
        if p == ["sessions"]:
            return self._history(form, phone)
        if p[:1] == ["sessions"] and len(p) == 2:
            s = SESSIONS.get(_int(p[1]))
            if s is None or s["owner"] != phone:
                return self._error(404, "session_not_found")
            return self._ok(_public(s))
        return self._error(404, "not_found")

    def _website(self, rest, form):
        """The parking website as the app opens it in the browser: the account page of a web token."""
        if rest == ["support"]:
            return self._send(200, b"<html><body><h1>Parking support</h1></body></html>", "text/html")
        if rest == ["login-page"]:
            return self._send(200, b"<html><body><h1>Parking log in</h1></body></html>", "text/html")
        phone = WEB_TOKENS.get(form.get("api_v2_token", ""))
        if phone is None:
            return self._send(401, b"<html><body>Log in first</body></html>", "text/html")
        rows = "".join("<li>%s: %s %s</li>" % (c["number"], c["payment_method"] or "no payment method",
                                                 json.dumps(c["payment_method_details"]))
                       for c in (CUSTOMERS[n] for n in ACCOUNTS[phone]["customers"]))
        page = "<html><body><h1>Account %s</h1><p>%s</p><ul>%s</ul></body></html>" % (
            phone, form.get("redirect", ""), rows)
        return self._send(200, page.encode("utf-8"), "text/html")

    def _send_code(self, form, must_exist):
        phone = _digits(form.get("phone") or form.get("phone_number") or form.get("username"))
        if len(phone) < 8:
            return self._error(400, "invalid_phone")
        if must_exist and phone not in ACCOUNTS:
            return self._error(404, "unknown_phone")
        if not must_exist and ACCOUNTS.get(phone, {}).get("activated"):
            return self._error(409, "phone_in_use")
        SMS[phone] = str(1000 + secrets.randbelow(9000))
        ACCOUNTS.setdefault(phone, {"password": None, "email": None, "activated": False, "customers": []})
        return self._ok({"phone": phone})

    def _activate(self, form):
        phone = _digits(form.get("phone") or form.get("phone_number"))
        if phone not in ACCOUNTS or not _code_ok(phone, form.get("code")):
            return self._error(400, "invalid_code")
        account = ACCOUNTS[phone]
        account["activated"] = True
        if form.get("password"):
            account["password"] = _hash(form["password"])
        if not account["customers"]:
            _new_customer(phone)
        SMS.pop(phone, None)
        return self._ok({"access_token": self._token(phone)})

    def _reset_password(self, form):
        phone = _digits(form.get("phone") or form.get("phone_number"))
        if phone not in ACCOUNTS or not _code_ok(phone, form.get("code")):
            return self._error(400, "invalid_code")
        if len(form.get("password", "")) < 6:
            return self._error(400, "weak_password")
        ACCOUNTS[phone]["password"] = _hash(form["password"])
        SMS.pop(phone, None)
        return self._ok({"phone": phone})

    def _login(self, form):
        if form.get("grant_type") == "authorization_code" or "code_verifier" in form:
            # The club-variant web login hands back a code: the code is the phone it was issued to.
            phone = _digits(form.get("code"))
            if phone not in ACCOUNTS:
                ACCOUNTS[phone] = {"password": None, "email": None, "activated": True, "customers": []}
                _new_customer(phone)
            return self._ok({"access_token": self._token(phone)})
        phone = _digits(form.get("username") or form.get("phone") or form.get("phone_number"))
        account = ACCOUNTS.get(phone)
        if not account or not account["activated"] or account["password"] != _hash(form.get("password", "")):
            return self._error(400, "invalid_credentials")
        return self._ok({"access_token": self._token(phone)})

    def _token(self, phone):
        token = secrets.token_hex(16)
        TOKENS[token] = phone
        return token

    def _customers(self, method, rest, form, phone, account):
        if not rest:
            return self._ok([_customer_json(CUSTOMERS[n]) for n in account["customers"]])
        c = self._customer(phone, rest[0])
        if c is None:
            return self._error(404, "customer_not_found")
        what = rest[1] if len(rest) > 1 else None
        if what is None:
            return self._ok(_customer_json(c))
        if what == "license-plates":
            if len(rest) == 3 and method == "DELETE":
                number = _plate(rest[2])
                deleted = [pl for pl in c["plates"] if pl["number"] == number]
                c["plates"] = [pl for pl in c["plates"] if pl["number"] != number]
                # The app reads an object as the answer's content: the deleted plate.
                return self._ok(deleted[0]) if deleted else self._error(404, "plate_not_found")
            if method == "POST":
                number = _plate(form.get("licenseplate") or form.get("license_plate") or form.get("number"))
                if not re.match(r"^[A-Z0-9]{2,10}$", number):
                    return self._error(400, "invalid_license_plate")
                if any(pl["number"] == number for pl in c["plates"]):
                    return self._error(409, "license_plate_exists")
                plate = {"number": number, "name": form.get("name", ""), "is_default": not c["plates"],
                         "last_used": None}
                c["plates"].append(plate)
                return self._ok(plate)
            return self._ok(c["plates"])
        if what == "payment-methods":
            return self._ok([m for m in ("sepa", "creditcard")])
        if what == "payment-method":
            if method == "DELETE":
                c["payment_method"], c["payment_method_details"] = None, None
                return self._ok(_customer_json(c))
            if method == "GET":
                return self._ok({"payment_method": c["payment_method"],
                                 "details": c["payment_method_details"]})
            kind = form.get("payment_method") or form.get("type")
            if kind == "sepa":
                iban = re.sub(r"\s", "", form.get("iban") or form.get("data[iban]") or "").upper()
                if not _valid_iban(iban):
                    return self._error(400, "invalid_iban")
                c["payment_method"], c["payment_method_details"] = "sepa", {"iban": iban}
            elif kind == "creditcard":
                alias = form.get("data[alias]") or form.get("alias") or ""
                card = ALIASES.get(alias) or ALIASES.get("4411_" + alias)
                if card is None:
                    return self._error(400, "unknown_alias")
                c["payment_method"], c["payment_method_details"] = "creditcard", {"card_number": card["masked"]}
            else:
                return self._error(400, "payment_method_not_eligible")
            return self._ok(_customer_json(c))
        if what == "create-alias-request":
            alias = "4411_" + secrets.token_hex(6)
            ALIASES[alias] = None
            accept = form.get("accepturl") or self._base() + "/alias/accepted"
            return self._ok({"action": self._base() + "/alias_gateway", "pspid": "STANDIN",
                             "alias": alias, "accepturl": accept,
                             "exceptionurl": form.get("declineurl") or accept,
                             "shasign": hashlib.sha1(alias.encode()).hexdigest()})
        if what == "payment-verifications":
            # The app reads these answers as they are (id and page, the IBAN), not under "content".
            if len(rest) == 3:
                v = VERIFICATIONS.get(rest[2])
                if v is None or v["customer"] != c["number"]:
                    return self._error(404, "verification_not_found")
                if v["iban"] is None:
                    return self._error(409, "verification_pending")
                return self._send(200, {"iban": v["iban"]})
            COUNTER["verification"] += 1
            vid = "V%05d" % COUNTER["verification"]
            VERIFICATIONS[vid] = {"customer": c["number"], "iban": None}
            return self._send(200, {"id": vid, "url": self._base() + "/verify/" + vid})
        return self._error(404, "not_found")

    def _alias_gateway(self, form):
        alias = form.get("ALIAS", "")
        if alias not in ALIASES or form.get("SHASIGN") != hashlib.sha1(alias.encode()).hexdigest():
            return self._error(400, "unknown_alias")
        number = _digits(form.get("CARDNO"))
        expiry = _digits(form.get("ED"))
        if not _luhn(number) or len(expiry) != 4 or not 1 <= int(expiry[:2]) <= 12 \
                or not re.match(r"^\d{3,4}$", form.get("CVC", "")) or not form.get("CN"):
            target = form.get("EXCEPTIONURL") or ""
            return self._send(400, {"status": "declined", "alias": alias},
                              headers={"X-Redirect": target})
        ALIASES[alias] = {"masked": "X" * (len(number) - 4) + number[-4:], "name": form["CN"],
                          "expiry": expiry}
        target = (form.get("ACCEPTURL") or "") + ("&" if "?" in (form.get("ACCEPTURL") or "") else "?") + \
            urlencode({"Alias": alias, "status": "accepted"})
        return self._send(200, {"status": "accepted", "alias": alias}, headers={"X-Redirect": target})

    def _confirm_verification(self, vid):
        v = VERIFICATIONS.get(vid)
        if v is None:
            return self._send(404, b"unknown verification", "text/plain")
        # Confirming the one-cent check takes no money: it only ties a test IBAN to the customer.
        number = int(hashlib.sha1(vid.encode()).hexdigest()[:10], 16) % 10 ** 10
        v["iban"] = _make_iban("NL", "TEST", "%010d" % number)
        c = CUSTOMERS[v["customer"]]
        c["payment_method"], c["payment_method_details"] = "sepa", {"iban": v["iban"]}
        return self._send(200, ("verified: %s" % v["iban"]).encode(), "text/plain")

    def _start(self, form, phone):
        number = form.get("customer") or (ACCOUNTS[phone]["customers"] or [None])[0]
        c = self._customer(phone, number)
        if c is None:
            return self._error(404, "customer_not_found")
        if not c["payment_method"]:
            return self._error(400, "payment_method_not_eligible")
        found = _find_location(form.get("location", ""))
        if found is None:
            return self._error(404, "location_not_found")
        plate = _plate(form.get("licenseplate"))
        if not plate:
            return self._error(400, "invalid_license_plate")
        if any(s["owner"] == phone and s["time_stop"] is None for s in SESSIONS.values()):
            return self._error(409, "session_already_active")
        zone, machine = found
        now = _now()
        COUNTER["session"] += 1
        s = {"id": COUNTER["session"], "customer": c["number"], "owner": phone,
             "time_start": now.strftime(TIME_FORMAT), "time_stop": None,
             "details": {"location_code": machine["b2c_code"], "license_plate": plate,
                         "partner": zone["partner_id"], "zone_id": zone["id"],
                         "time_auto_stop": (now + timedelta(hours=MAX_SESSION_HOURS)).strftime(TIME_FORMAT),
                         "cost": 0.0}}
        SESSIONS[s["id"]] = s
        for pl in c["plates"]:
            if pl["number"] == plate:
                pl["last_used"] = now.strftime(TIME_FORMAT)
        return self._ok(_public(s))

    def _stop(self, sid, phone):
        s = SESSIONS.get(_int(sid))
        if s is None or s["owner"] != phone:
            return self._error(404, "session_not_found")
        if s["time_stop"] is None:
            now = _now()
            s["time_stop"] = now.strftime(TIME_FORMAT)
            s["details"]["cost"] = _cost(s, now)
        return self._ok(_public(s))

    def _history(self, form, phone):
        since = form.get("started_since", "1970-01-01")
        per_page = max(1, _int(form.get("items_per_page")) or 100)
        page = max(1, _int(form.get("page_number")) or 1)
        mine = sorted((s for s in SESSIONS.values()
                       if s["owner"] == phone and s["time_start"][:10] >= since),
                      key=lambda s: s["time_start"], reverse=True)
        return self._ok([_public(s) for s in mine[(page - 1) * per_page: page * per_page]])


def _public(s):
    out = _session_json(s)
    out.pop("owner", None)
    if s["time_stop"] is None:
        out["details"]["cost"] = _cost(s, _now())
    return out


def _code_ok(phone, code):
    return phone in SMS and _int(SMS[phone]) == _int(code)


def _digits(value):
    return re.sub(r"\D", "", value or "")


def _plate(value):
    return re.sub(r"[^A-Za-z0-9]", "", value or "").upper()


def _int(value):
    try:
        return int(value)
    except (TypeError, ValueError):
        return 0


def _hash(password):
    return hashlib.sha256(password.encode("utf-8")).hexdigest()


def _luhn(number):
    if not 12 <= len(number) <= 19:
        return False
    total = 0
    for i, ch in enumerate(reversed(number)):
        d = int(ch)
        if i % 2:
            d = d * 2 - 9 if d > 4 else d * 2
        total += d
    return total % 10 == 0


def _valid_iban(iban):
    if not re.match(r"^[A-Z]{2}\d{2}[A-Z0-9]{10,30}$", iban):
        return False
    moved = iban[4:] + iban[:4]
    return int("".join(str(int(ch, 36)) for ch in moved)) % 97 == 1


def _make_iban(country, bank, account):
    body = bank + account + country + "00"
    check = 98 - int("".join(str(int(ch, 36)) for ch in body)) % 97
    return "%s%02d%s%s" % (country, check, bank, account)


def main():
    server = ThreadingHTTPServer(("127.0.0.1", PORT), Handler)
    sys.stderr.write("[parking] listening on 127.0.0.1:%d\n" % PORT)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass


if __name__ == "__main__":
    main()
